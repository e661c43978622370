// Stand-in for pyramid (the Python spider runtime, not served): no Python runs here, so it loads
// nothing; a Python site answers as an empty site (SpiderNull).
package com.undcover.freedom.pyramid;

public class Loader {
}
