package com.milerix.manager.ws.bean;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.Date;

/**
 * Class defining what is a cache entry for a web service call.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class APWSCache
{
	/**
	 * With NON_NULL, Jackson leaves out every field that is still null when serializing, so an
	 * entry written before its date or hash is set carries no key for them.
	 */
	private String content;
	private Date dateCache;
	/**
	 * Nothing in this class computes the hash or checks it against content; whoever fills the
	 * entry keeps them in step.
	 */
	private String md5;

	/**
	 * @return Return the cached data.
	 */
	public String getContent()
	{
		return this.content;
	}

	/**
	 * @return Return the {@link Date} when this cache entry was registered.
	 */
	public Date getDateCache()
	{
		return this.dateCache;
	}

	/**
	 * @return Return the generated MD5 hash of the data of this cache entry.
	 */
	public String getMd5()
	{
		return this.md5;
	}

	/**
	 * Set the data of this cache entry
	 * @param content The data of this cache entry
	 */
	public void setContent(String content)
	{
		this.content = content;
	}

	/**
	 * Set the date when this cache was registered.
	 * @param dateCache date when this cache was registered
	 */
	public void setDateCache(Date dateCache)
	{
		this.dateCache = dateCache;
	}

	/**
	 * Set the MD5 of this cache.
	 * @param hash MD5 of this cache
	 */
	public void setMd5(String hash)
	{
		this.md5 = hash;
	}
}
