/*
 * Holds an integer id and a list of Logo objects that Gson maps from the JSON keys "id" and
 * "logos".
 */
package app.brand;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BrandLogos {
	
	/**
	 * Lets the object be built empty; both fields stay null until set or filled by Gson.
	 */
	public BrandLogos() {}
	
	/**
	 * Id.
	 */
	@SerializedName("id")
	private Integer id;

	/**
	 * Logos
	 */
	@SerializedName("logos")
	private List<Logo> logos;

	/**
	 * Return Id.
	 * 
	 * @return Id
	 */
	public Integer getId() {
		return id;
	}

	/**
	 * Return Logos.
	 * 
	 * @return Logos
	 */
	public List<Logo> getLogos() {
		return logos;
	}
	
	public void setId(Integer id) {
		this.id = id;
	}

	public void setLogos(List<Logo> logos) {
		this.logos = logos;
	}

}
