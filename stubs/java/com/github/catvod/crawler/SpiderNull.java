// Stand-in for catvod (not served by any registry): the spider used when none could be loaded; it
// keeps all of Spider's empty answers.
package com.github.catvod.crawler;

public class SpiderNull extends Spider {
}
