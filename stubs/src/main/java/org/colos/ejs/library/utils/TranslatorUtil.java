// Stand-in for the EJS library's TranslatorUtil: this program ships no translations.
package org.colos.ejs.library.utils;

public class TranslatorUtil { }
