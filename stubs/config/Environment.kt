// Stands in for the app's build flags under the names config.Environment and config.Environment2: they are config.BuildFlags.
package config

typealias Environment = BuildFlags
typealias Environment2 = BuildFlags
