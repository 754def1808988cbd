/*
 * Declares no members of its own and only extends o5_2.
 */
package app.config;

import com.google.protobuf.o5_2;

public interface CustomHttpPatternOrBuilder extends o5_2 {
}
