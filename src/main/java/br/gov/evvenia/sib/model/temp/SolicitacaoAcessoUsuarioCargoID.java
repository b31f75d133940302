/*
 * Composite primary key of SolicitacaoAcessoUsuarioCargo, pairing a role code with a request id;
 * both columns are non-null. The persistence provider looks entities up by this value, so equals
 * and hashCode use the same two fields.
 */
package br.gov.evvenia.sib.model.temp;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Classe para representar o ID da entidade de domínio SolicitacaoAcessoUsuarioCargo.
 *
 */
@Embeddable
public class SolicitacaoAcessoUsuarioCargoID implements Serializable {

    private static final long serialVersionUID = -5253288278173036210L;

    // Atributos

    @Column(name = "CDTipoCargoBiosseguranca", nullable=false)
    private Integer codigoCargo;

    /**
     * This is the same column as the request's key, and the owning entity's solicitacao reference
     * reads it.
     */
    @Column(name = "IDSolicitacao", nullable = false)
    private Long idSoliciatacaoAcesso;

    // Construtores

    public SolicitacaoAcessoUsuarioCargoID() {

    }

    public SolicitacaoAcessoUsuarioCargoID(Integer codigoCargo, Long idSoliciatacaoAcesso) {
        this.codigoCargo = codigoCargo;
        this.idSoliciatacaoAcesso = idSoliciatacaoAcesso;
    }

    // Gets e Sets

    public Integer getCodigoCargo() {
        return codigoCargo;
    }

    public void setCodigoCargo(Integer codigoCargo) {
        this.codigoCargo = codigoCargo;
    }

    public Long getIdSoliciatacaoAcesso() {
        return idSoliciatacaoAcesso;
    }

    public void setIdSoliciatacaoAcesso(Long idSoliciatacaoAcesso) {
        this.idSoliciatacaoAcesso = idSoliciatacaoAcesso;
    }

    // Métodos

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // For example, keys (3, 10) and (3, 10) give the same hash and are equal, while (3, 11)
        // differs in the second part and is unequal.
        return new HashCodeBuilder().append(this.getCodigoCargo()).append(this.getIdSoliciatacaoAcesso()).build();
    }
    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        // Null and other types are unequal. The field-by-field comparison also treats two null
        // parts as matching.
        if (!(obj instanceof SolicitacaoAcessoUsuarioCargoID)) {
            return false;
        }
        SolicitacaoAcessoUsuarioCargoID other = (SolicitacaoAcessoUsuarioCargoID) obj;
        return new EqualsBuilder().append(other.getCodigoCargo(), this.getCodigoCargo())
                .append(other.getIdSoliciatacaoAcesso(), this.getIdSoliciatacaoAcesso()).isEquals();
    }


}
