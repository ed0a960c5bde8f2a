/*
 * Serializable request bean that carries one codeUuid, set by the constructor and changeable
 * through the setter.
 */
package com.lq.luckeys.network.req.bean;

public class BetBean extends BaseEntity {

	private static final long serialVersionUID = 4104841324542155016L;
	private String codeUuid;

	public BetBean(String codeUuid) {
		super();
		this.codeUuid = codeUuid;
	}

	public String getCodeUuid() {
		return codeUuid;
	}

	public void setCodeUuid(String codeUuid) {
		this.codeUuid = codeUuid;
	}

}
