// Stand-in for the bundle streamsupport_all: the streamsupport library from Maven Central under that module name; see README.
module streamsupport_all {
    requires transitive streamsupport;
}
