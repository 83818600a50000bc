// Stand-in for the EJS library's ExternalApp: an outside application that a model may drive.
package org.colos.ejs.library.external;

public interface ExternalApp { }
