/*
 * Reads configuration through PropertiesUtils, always under the name "sib".
 */
package br.gov.evvenia.sib.util;

import br.gov.evvenia.jee.util.PropertiesUtils;

public class PropertiesSib extends PropertiesUtils {

	public PropertiesSib() {
		super("sib");
	}
	
}
