// Stand-in for 1C's module com.e1c.annotations, which is not published; see README.
module com.e1c.annotations {
    exports com.e1c.annotations;
}
