package br.gov.evvenia.sib.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Classe utilitaria para o SIB
 */
public class SIBUtil {

    /**
     * Construtor privado
     */
    private SIBUtil() {
        super();
    }

    /**
     * Recupera o objeto de montar o filtro da pagina
     * @param filtros
     * @param nomeFiltro
     */
    @SuppressWarnings("unchecked")
    public static LinkedHashMap<String, Object> getFiltros(Map<String, Object> filtros, String nomeFiltro) {
        return (LinkedHashMap<String, Object>) filtros.get(nomeFiltro);
    }
    
    
}
