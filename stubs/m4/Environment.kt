// Stands in for the app's build flags under the name m4.Environment: it is config.BuildFlags.
package m4

typealias Environment = config.BuildFlags
