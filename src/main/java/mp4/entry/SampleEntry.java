/*
 * Base for sample entry boxes, carrying a data reference index that defaults to 1.
 */
package mp4.entry;

import box.ContainerBox;

public abstract class SampleEntry extends ContainerBox {
    public int dataReferenceIndex = 1;

    public SampleEntry(String type) {
        super(type);
    }
}
