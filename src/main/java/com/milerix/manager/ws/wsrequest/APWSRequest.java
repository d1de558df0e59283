package com.milerix.manager.ws.wsrequest;

import com.milerix.manager.ws.APWSManager;
import com.milerix.manager.ws.OnAPWSCallListener;
import com.milerix.util.APHashUtil;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.ParameterizedType;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Represent a web service request and the parameters needed to call it and to manage it's life cycle.
 *
 * @param <T> the POJO to which you want to transform the response.
 */
public abstract class APWSRequest<T>
{
	private long dateEnd;
	private long dateStart;

	// Working objects
	private LinkedHashMap<String, HashMap<String, byte[]>> files;
	private APWSManager.HttpMethod method;
	private String action;
	private boolean cancelled;
	private String customDomain;

	// Web service call properties
	private boolean acceptParallelRequest;
	private boolean useLocalCache;
	private long cacheMaxAge;
	private boolean useLocalCacheIfNoChange;
	private boolean useLocalCacheOnError;
	private boolean isRetrievedFromCache;
	private boolean sendUserToken;
	private long sizeToUpload;
	private long sizeUploaded;
	private long sizeDownloaded;
	private boolean encodeRequest = true;
	private boolean encodeResponse = true;
	private String charset;

	// Parameters and verbs set by the user
	private APWSManager.OutputFormat outputFormat;
	private LinkedHashMap<String, String> headers;
	private LinkedHashMap<String, String> getParams;
	private LinkedHashMap<String, String> postParams;
	private LinkedHashMap<String, String> dataParams;
	private String jsonParam;
	private String responseContent;
	private String responseContentDecode;

	// Parameters that are generally not set by the user and are used in advanced usage
	private LinkedHashMap<String, String> finalHeaders;
	private String finalUrl;
	private String finalBody;

	// Internal flag telling if the request is from the SDK or from an app using the SDK
	private boolean isSdkRequest;

	private T responseObject;
	private Class<T> responseObjectClass;
	private String tag;
	private int reponseHttpCode;

	private boolean generateCustomKey;

	private OnAPWSCallListener<T> onAPWSCallListener;

	/**
	 * Constructor.
	 *
	 * @param method A {@link APWSManager.HttpMethod} to define thype of HTTP request.
	 * @param action The action you want to send. (Example: "{appId}/users/login").
	 */
	@SuppressWarnings("unchecked")
	public APWSRequest(APWSManager.HttpMethod method, String action)
	{
		try
		{
			// The type argument is read from the immediate generic superclass of the runtime
			// class, so T is found when an anonymous or concrete subclass binds it to a plain
			// class, as in new APWSRequest<User>(m, a) {}. If that superclass is not
			// parameterized, or its first argument is not a plain Class (a type variable, or
			// List<User>), the exception is swallowed and responseObjectClass stays null until
			// setResponseObjectClass is called.
			ParameterizedType superClass = (ParameterizedType) this.getClass().getGenericSuperclass();
			this.responseObjectClass = (Class<T>) superClass.getActualTypeArguments()[0];
		}
		catch(final Exception e)
		{
			// Fail silently
		}
		this.method = method;
		this.action = action;

		// Local cache starts off, while the two fallback flags start on; they are only stored
		// here. cacheMaxAge is in seconds, going by setCacheMaxAge, and defaults to 30.
		this.acceptParallelRequest = true;
		this.useLocalCache = false;
		this.cacheMaxAge = 30;
		this.useLocalCacheIfNoChange = true;
		this.useLocalCacheOnError = true;
		this.isRetrievedFromCache = false;
		this.sendUserToken = false;

		this.headers = new LinkedHashMap<String, String>();
		this.getParams = new LinkedHashMap<String, String>();
		this.postParams = new LinkedHashMap<String, String>();
		this.dataParams = new LinkedHashMap<String, String>();
		this.files = new LinkedHashMap<String, HashMap<String, byte[]>>();

		this.outputFormat = APWSManager.OutputFormat.JSON;
		// -1 means no HTTP response code has been recorded yet.
		this.reponseHttpCode = -1;
	}

	// ########################################################
	// Private methods
	// ########################################################

	private String buildQueryString(Map<String, String> params)
	{
		StringBuilder result = new StringBuilder();
		// Entries are joined with '&' in the map's iteration order, each key and value URL-encoded
		// as UTF-8. A null value gives the bare key with no '=', so {a=1, flag=null} becomes
		// "a=1&flag".
		for(Map.Entry<String, String> entry : params.entrySet())
		{
			if(result.length() > 0)
			{
				result.append('&');
			}

			try
			{
				if(entry.getKey() != null)
				{
					if(entry.getValue() != null)
					{
						result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
						result.append('=');
						result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
					}
					else
					{
						result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
					}
				}
			}
			catch(UnsupportedEncodingException e)
			{
				// UTF-8 is a charset every Java platform must support, so this raw, unencoded form
				// is not expected to be reached.
				result.append(entry.getKey());
				result.append('=');
				result.append(entry.getValue());
			}
		}

		return result.toString();
	}

	// ########################################################
	// Public methods
	// ########################################################

	/**
	 * Add a key/value data parameter to the web service call.
	 *
	 * @param key Parameter key.
	 * @param value Parameter value.
	 */
	public void addDataParam(String key, String value)
	{
		this.dataParams.put(key, value);
	}

	/**
	 * Add a key/value data parameter to the web service call.
	 *
	 * @param key Parameter key.
	 * @param value Parameter value.
	 */
	public void addDataParam(String key, int value)
	{
		this.addDataParam(key, String.valueOf(value));
	}

	/**
	 * Add a key/value data parameter to the web service call.
	 *
	 * @param key Parameter key.
	 * @param value Parameter value.
	 */
	public void addDataParam(String key, long value)
	{
		this.addDataParam(key, String.valueOf(value));
	}

	/**
	 * Add a key/value data parameter to the web service call.
	 *
	 * @param key Parameter key.
	 * @param value Parameter value.
	 */
	public void addDataParam(String key, float value)
	{
		// The text comes from String.valueOf, so 2f is sent as "2.0", not "2"; the float overloads
		// for get, post and header params work the same way.
		this.addDataParam(key, String.valueOf(value));
	}

	/**
	 * Add a key/value data parameter to the web service call. The value is sent as 1 or 0.
	 *
	 * @param key Parameter key.
	 * @param value Parameter value.
	 */
	public void addDataParam(String key, boolean value)
	{
		this.addDataParam(key, String.valueOf(value ? 1 : 0));
	}

	/**
	 * Add a file to the web service call.
	 *
	 * @param param File tag used in the web service call.
	 * @param filename Name of the file sent to the web service.
	 * @param path Path of the file to send to the web service.
	 *
	 * @throws IOException If there is an error when reading the file.
	 */
	public void addFile(String param, String filename, String path) throws IOException
	{
		addFile(param, filename, new File(path));
	}

	/**
	 * Add a file to the web service call.
	 *
	 * @param param File tag used in the web service call.
	 * @param filename Name of the file sent to the web service.
	 * @param file File to send to the web service.
	 *
	 * @throws IOException If there is an error when reading the file.
	 */
	public void addFile(String param, String filename, File file) throws IOException
	{
		// The whole file is loaded into memory, with the buffer sized from the file length at the
		// time of the call.
		byte[] bytes = new byte[(int) file.length()];
		BufferedInputStream reader = new BufferedInputStream(new FileInputStream(file));
		reader.read(bytes, 0, bytes.length);
		reader.close();
		addFile(param, filename, bytes);
	}

	/**
	 * Add a file to the web service call.
	 *
	 * @param param File tag used in the web service call.
	 * @param filename Name of the file sent to the web service.
	 * @param file Content of the file to upload.
	 *
	 * @throws IOException If there is an error when reading the file.
	 */
	public void addFile(String param, String filename, InputStream file) throws IOException
	{
		// The stream is read to its end in 2048-byte chunks and held fully in memory. It is not
		// closed here; the caller still owns it.
		ByteArrayOutputStream ous = new ByteArrayOutputStream();

		int read = 0;
		byte[] buffer = new byte[2048];
		while((read = file.read(buffer, 0, 2048)) != -1)
		{
			ous.write(buffer, 0, read);
		}
		ous.flush();

		addFile(param, filename, ous.toByteArray());
	}

	/**
	 * Add a file to the web service call.
	 *
	 * @param param File tag used in the web service call.
	 * @param filename Name of the file sent to the web service.
	 * @param file Content of the file to upload.
	 */
	public void addFile(String param, String filename, byte[] file)
	{
		// Files are grouped by parameter name, the parameters kept in insertion order. Within one
		// parameter the filenames sit in a HashMap with no set order, and adding the same filename
		// again replaces the earlier content.
		if(this.files.containsKey(param) == false)
		{
			this.files.put(param, new HashMap<String, byte[]>());
		}
		this.files.get(param).put(filename, file);
	}

	/**
	 * Add a key/value parameter to the web service call, this parameter will be transformed as a query parameter.
	 *
	 * @param key Parameter key.
	 * @param value Parameter value.
	 */
	public void addGetParam(String key, String value)
	{
		this.getParams.put(key, value);
	}

	/**
	 * Add a key/value parameter to the web service call, this parameter will be transformed as a query parameter.
	 *
	 * @param key Parameter key.
	 * @param value Parameter value.
	 */
	public void addGetParam(String key, int value)
	{
		this.addGetParam(key, String.valueOf(value));
	}

	/**
	 * Add a key/value parameter to the web service call, this parameter will be transformed as a query parameter.
	 *
	 * @param key Parameter key.
	 * @param value Parameter value.
	 */
	public void addGetParam(String key, long value)
	{
		this.addGetParam(key, String.valueOf(value));
	}

	/**
	 * Add a key/value parameter to the web service call, this parameter will be transformed as a query parameter.
	 *
	 * @param key Parameter key.
	 * @param value Parameter value.
	 */
	public void addGetParam(String key, float value)
	{
		this.addGetParam(key, String.valueOf(value));
	}

	/**
	 * Add a key/value parameter to the web service call, this parameter will be transformed as a query parameter. The value is sent as 1 or 0.
	 *
	 * @param key Parameter key.
	 * @param value Parameter value.
	 */
	public void addGetParam(String key, boolean value)
	{
		this.addGetParam(key, String.valueOf(value ? 1 : 0));
	}

	/**
	 * Add a list of key/value parameters to the web service call, this parameter will be transformed as a query parameter.
	 *
	 * @param key Parameter key.
	 * @param list A list of value for the parameter.
	 */
	public void addGetParam(String key, List<?> list)
	{
		// Only the first element picks the branch, and the list must not be null. In the Boolean
		// branch every element is cast, so a list mixing Boolean with other types throws
		// ClassCastException; after a String, Integer, Long or Float first element the rest go
		// through String.valueOf whatever their type. An empty list, or one starting with another
		// type such as Double, adds nothing. Example: key "ids" with [3, 7] gives ids[0]=3 and
		// ids[1]=7.
		if(list.size() > 0 && list.get(0) instanceof Boolean)
		{
			for(int i = 0; i < list.size(); i++)
			{
				// Entries go straight into getParams, so a subclass overriding addGetParam(String,
				// String) does not see them.
				this.getParams.put(key + "[" + i + "]", String.valueOf(((Boolean) list.get(i)) ? 1 : 0));
			}
		}
		else if(list.size() > 0 && (list.get(0) instanceof String || list.get(0) instanceof Integer || list.get(0) instanceof Long || list.get(0) instanceof Float))
		{
			for(int i = 0; i < list.size(); i++)
			{
				this.getParams.put(key + "[" + i + "]", String.valueOf(list.get(i)));
			}
		}
	}

	/**
	 * Ignores its argument; the flag that is stored comes from setUseLocalCache.
	 */
	@Deprecated
	public void setUseCache(boolean useCache)
	{
		// Does nothing.
	}

	/**
	 * Add a key/value parameter to the web service call, this parameter will be send in the HTTP header.
	 *
	 * @param key Parameter key.
	 * @param value Parameter value.
	 */
	public void addHeader(String key, String value)
	{
		this.headers.put(key, value);
	}

	/**
	 * Add a key/value parameter to the web service call, this parameter will be send in the HTTP header.
	 *
	 * @param key Parameter key.
	 * @param value Parameter value.
	 */
	public void addHeader(String key, int value)
	{
		this.addHeader(key, String.valueOf(value));
	}

	/**
	 * Add a key/value parameter to the web service call, this parameter will be send in the HTTP header.
	 *
	 * @param key Parameter key.
	 * @param value Parameter value.
	 */
	public void addHeader(String key, long value)
	{
		this.addHeader(key, String.valueOf(value));
	}

	/**
	 * Add a key/value parameter to the web service call, this parameter will be send in the HTTP header.
	 *
	 * @param key Parameter key.
	 * @param value Parameter value.
	 */
	public void addHeader(String key, float value)
	{
		this.addHeader(key, String.valueOf(value));
	}

	/**
	 * Add a key/value parameter to the web service call, this parameter will be send in the HTTP header. The value is sent as 1 or 0.
	 *
	 * @param key Parameter key.
	 * @param value Parameter value.
	 */
	public void addHeader(String key, boolean value)
	{
		this.addHeader(key, String.valueOf(value ? 1 : 0));
	}

	/**
	 * Add a JSON string as the body of the web service call.
	 *
	 * @param json JSON string to send as the body of the web service call.
	 */
	public void addJsonParam(String json)
	{
		this.jsonParam = json;
	}

	/**
	 * Add a key/value parameter to the web service call, this parameter will be transformed to a post parameter.
	 *
	 * @param key Parameter key.
	 * @param value Parameter value.
	 */
	public void addPostParam(String key, String value)
	{
		this.postParams.put(key, value);
	}

	/**
	 * Add a key/value parameter to the web service call, this parameter will be transformed to a post parameter.
	 *
	 * @param key Parameter key.
	 * @param value Parameter value.
	 */
	public void addPostParam(String key, int value)
	{
		this.addPostParam(key, String.valueOf(value));
	}

	/**
	 * Add a key/value parameter to the web service call, this parameter will be transformed to a post parameter.
	 *
	 * @param key Parameter key.
	 * @param value Parameter value.
	 */
	public void addPostParam(String key, long value)
	{
		this.addPostParam(key, String.valueOf(value));
	}

	/**
	 * Add a key/value parameter to the web service call, this parameter will be transformed to a post parameter.
	 *
	 * @param key Parameter key.
	 * @param value Parameter value.
	 */
	public void addPostParam(String key, float value)
	{
		this.addPostParam(key, String.valueOf(value));
	}

	/**
	 * Add a key/value parameter to the web service call, this parameter will be transformed to a post parameter. The value is sent as 1 or 0.
	 *
	 * @param key Parameter key.
	 * @param value Parameter value.
	 */
	public void addPostParam(String key, boolean value)
	{
		this.addPostParam(key, String.valueOf(value ? 1 : 0));
	}

	/**
	 * Add a list of key/value parameters to the web service call, this parameter will be transformed to post parameters.
	 *
	 * @param key Parameter key.
	 * @param list A list of value for the parameter.
	 */
	public void addPostParam(String key, List<?> list)
	{
		// Same first-element rule and key[i] naming as addGetParam(String, List), but each element
		// passes through addPostParam(String, String), so an overriding subclass sees them one by
		// one.
		if(list.size() > 0 && list.get(0) instanceof Boolean)
		{
			for(int i = 0; i < list.size(); i++)
			{
				this.addPostParam(key + "[" + i + "]", String.valueOf(((Boolean) list.get(i)) ? 1 : 0));
			}
		}
		else if(list.size() > 0 && (list.get(0) instanceof String || list.get(0) instanceof Integer || list.get(0) instanceof Long || list.get(0) instanceof Float))
		{
			for(int i = 0; i < list.size(); i++)
			{
				this.addPostParam(key + "[" + i + "]", String.valueOf(list.get(i)));
			}
		}
	}

	/**
	 * Always false whatever setUseLocalCache holds; isUseLocalCache returns the stored flag.
	 */
	@Deprecated
	public boolean shouldUseCache()
	{
		return false;
	}

	/**
	 * @return Return if this request can be sent while other requests are still running.
	 */
	public boolean isAcceptParallelRequest()
	{
		return acceptParallelRequest;
	}

	/**
	 * Return the URL of the action to call.
	 *
	 * @return The URL to use for the action when calling the web service.
	 */
	public String getAction()
	{
		return this.action;
	}

	/**
	 * Return the time of caching for the web service call if we use cache.
	 *
	 * @return The time to use for cache for the web service call.
	 */
	public long getCacheMaxAge()
	{
		return this.cacheMaxAge;
	}

	/**
	 * Return the charset to use to read the response of the web service call.
	 *
	 * @return The charset to use to read the response of the web service call.
	 */
	public String getCharset()
	{
		// The getter itself stores the "utf-8" default on first use. The stored value keeps the
		// caller's case; only the returned string is lower-cased, so "UTF-8" comes back as
		// "utf-8".
		if(this.charset == null)
		{
			this.setCharset("utf-8");
		}
		return this.charset.toLowerCase();
	}

	/**
	 * Return the information if the user choose a custom domain name.
	 *
	 * @return An override domain name for the web service call to make. <code>null</code> if we should use the current default domain.
	 */
	public String getCustomDomain()
	{
		return this.customDomain;
	}

	/**
	 * @return Return the full list of data parameters stored for this request that should be added to the body of the request.
	 */
	public LinkedHashMap<String, String> getDataParams()
	{
		// The map itself is returned, so changes by the caller alter this request; the get, post,
		// header and file getters behave the same way.
		return this.dataParams;
	}

	/**
	 * @return Return the time when the response finished to be downloaded.
	 */
	public long getDateEnd()
	{
		return dateEnd;
	}

	/**
	 * @return Return the time when the call started.
	 */
	public long getDateStart()
	{
		return dateStart;
	}

	/**
	 * @return return the full list of files that should be added to the body of the request.
	 */
	public LinkedHashMap<String, HashMap<String, byte[]>> getFiles()
	{
		return files;
	}

	/**
	 * When the web service call finished we update the value of this field with the body that was sent to the web service.
	 *
	 * @return The body that was sent to the web service.
	 */
	public String getFinalBody()
	{
		return this.finalBody;
	}

	/**
	 * When the web service call finished we update the value of this field with the full HTTP headers that was sent to the web service.
	 *
	 * @return HTTP headers that was sent to the web service.
	 */
	public LinkedHashMap<String, String> getFinalHeaders()
	{
		return this.finalHeaders;
	}

	/**
	 * When the web service call finished we update the value of this field with the full URL of the call that was made to the web service.
	 *
	 * @return URL that was used in the web service call.
	 */
	public String getFinalUrl()
	{
		return this.finalUrl;
	}

	/**
	 * @return Return the full list of query/get parameters stored for this request that should be added to the URL of the request.
	 */
	public LinkedHashMap<String, String> getGetParams()
	{
		return this.getParams;
	}

	/**
	 * @return Return a list of the headers that will be added to the web service call.
	 */
	public LinkedHashMap<String, String> getHeaders()
	{
		return this.headers;
	}

	/**
	 * @return Return the raw JSON string that was send as the body of the web service call.
	 */
	public String getJsonParam()
	{
		return this.jsonParam;
	}

	/**
	 * @return Return the cache key for this request.
	 */
	public String getCacheKey()
	{
		StringBuilder signature = new StringBuilder();
		// Only method, action, get params and post params enter the key. Headers, data params, the
		// JSON body, files and the custom domain do not, so requests that differ only in those
		// share one cache key.
		signature.append("/method:").append(this.getMethod());
		signature.append("action:").append(this.getAction());
		// Both maps are copied into TreeMaps so keys come out sorted and the key does not depend
		// on insertion order. For action "{appId}/users/login", get params added as b=2 then a=1
		// and no post params, the signature ends in
		// "action:{appId}/users/login/get:a=1&b=2/post:". TreeMap rejects a null key with
		// NullPointerException.
		signature.append("/get:").append(this.buildQueryString(new TreeMap<String, String>(this.getGetParams())));
		signature.append("/post:").append(this.buildQueryString(new TreeMap<String, String>(this.getPostParams())));
		// getBytes() without an argument encodes with the platform default charset, unlike
		// getResponseMD5Hash, which always uses UTF-8.
		return APHashUtil.encryptToMd5(signature.toString().getBytes());
	}

	/**
	 * @return Return the HTTP method that we should use to call the web service.
	 */
	public APWSManager.HttpMethod getMethod()
	{
		return this.method;
	}

	/**
	 * @return Return the previously set {@link OnAPWSCallListener}.
	 */
	public OnAPWSCallListener<T> getOnAPWSCallListener()
	{
		return onAPWSCallListener;
	}

	/**
	 * @return Return the format of the return of the web service.
	 */
	public APWSManager.OutputFormat getOutputFormat()
	{
		return this.outputFormat;
	}

	/**
	 * @return Return the full list of parameters stored for this request that should be added to the body of the request.
	 */
	public LinkedHashMap<String, String> getPostParams()
	{
		return this.postParams;
	}

	/**
	 * Return the HTTP response code from the web service call. Same as {@link #getResponseHttpCode()}.
	 *
	 * @return The response code from the web service call.
	 */
	public int getReponseHttpCode()
	{
		// Reads the same field as getResponseHttpCode, so both give -1 until setReponseHttpCode is
		// called.
		return this.reponseHttpCode;
	}

	/**
	 * Return the unmodified response of the webservice call.
	 *
	 * @return The raw response of the web service call.
	 */
	public String getResponseContent()
	{
		return this.responseContent;
	}

	/**
	 * Return the decoded response of the webservice call.
	 *
	 * @return The decoded response of the web service call.
	 */
	public String getResponseContentDecode()
	{
		return this.responseContentDecode;
	}

	/**
	 * Return the HTTP response code from the web service call.
	 *
	 * @return The response code from the web service call.
	 */
	public int getResponseHttpCode()
	{
		return this.reponseHttpCode;
	}

	/**
	 * Calculate the MD5 hash of the response of the web service call.
	 *
	 * @return The MD5 hash of the response of the web service.
	 */
	public String getResponseMD5Hash()
	{
		try
		{
			// responseContent must already be set; null content throws NullPointerException here.
			// The hash covers the raw content, not the decoded one.
			return APHashUtil.encryptToMd5(this.responseContent.getBytes("UTF-8"));
		}
		catch(UnsupportedEncodingException e)
		{
			return null;
		}
	}

	/**
	 * Return the parsed object of the web service call.
	 *
	 * @return The Object associated to the web service call response.
	 */
	public T getResponseObject()
	{
		return this.responseObject;
	}

	/**
	 * @return Return the {@link Class} used for extracting the web service response. <code>null</code> if it was impossible to detect the type of the response.
	 */
	public Class<T> getResponseObjectClass()
	{
		return responseObjectClass;
	}

	/**
	 * @return Return the size downloaded of the web service call.
	 */
	public long getSizeDownloaded()
	{
		return this.sizeDownloaded;
	}

	/**
	 * @return Return the size to upload of the web service call.
	 */
	public long getSizeToUpload()
	{
		return this.sizeToUpload;
	}

	/**
	 * @return Return the size uploaded of the web service call.
	 */
	public long getSizeUploaded()
	{
		return this.sizeUploaded;
	}

	/**
	 * @return Return a tag set by the user to distinguish web service call.
	 */
	public String getTag()
	{
		return this.tag;
	}

	/**
	 * @return return if the user added a flag to generate a custom key when transforming the question to be sent.
	 */
	public boolean isGenerateCustomKey()
	{
		return generateCustomKey;
	}

	/**
	 * @return Return if the web service was cancelled.
	 */
	public boolean isCancelled()
	{
		return this.cancelled;
	}

	/**
	 * @return Return if the request will be encoded.
	 */
	public boolean isEncodeRequest()
	{
		return encodeRequest;
	}

	/**
	 * @return Return if the response should be decoded or not.
	 */
	public boolean isEncodeResponse()
	{
		return encodeResponse;
	}

	/**
	 * Return if the response of the web service call was retrieved from the cache.
	 *
	 * @return <code>true</code> if the response was retrieved from the local cache. <code>false</code> if it was retrieved from the network.
	 */
	public boolean isRetrievedFromCache()
	{
		return this.isRetrievedFromCache;
	}

	/**
	 * @return <code>true</code> if this call is from the SDK. <code>false</code> if it is from an app using this SDK.
	 */
	public boolean isSdkRequest()
	{
		return this.isSdkRequest;
	}

	/**
	 * @return Return if we should send the current token for this web service call.
	 */
	public boolean isSendUserToken()
	{
		return this.sendUserToken;
	}

	/**
	 * Return if the current web service call was set to use the cache.
	 *
	 * @return <code>true</code> if the web service was set to use the cache. <code>false</code> otherwise.
	 */
	public boolean isUseLocalCache()
	{
		return this.useLocalCache;
	}

	/**
	 * Return if we use the cache if there is no change in the response.
	 *
	 * @return <code>true</code> if we use the cache if there is no change in the response. <code>false</code> otherwise.
	 */
	public boolean isUseLocalCacheIfNoChange()
	{
		return this.useLocalCacheIfNoChange;
	}

	/**
	 * Return if we should use the local cache if there is an error.
	 *
	 * @return <code>true</code> if we should use the local cache if there is an error. <code>false</code> otherwise.
	 */
	public boolean isUseLocalCacheOnError()
	{
		return this.useLocalCacheOnError;
	}

	/**
	 * Set if we can send this request when there are already a request sent and still running.
	 *
	 * @param acceptParallelRequest Set if we accept parallel request.
	 */
	public void setAcceptParallelRequest(boolean acceptParallelRequest)
	{
		this.acceptParallelRequest = acceptParallelRequest;
	}

	/**
	 * @param seconds Set the maximum age of the response of the web service call in the cache.
	 */
	public void setCacheMaxAge(long seconds)
	{
		this.cacheMaxAge = seconds;
	}

	/**
	 * Set if the current request is canceled.
	 *
	 * @param cancelled <code>true</code> if you want to cancel the web service call. <code>false</code> otherwise.
	 */
	public void setCancelled(boolean cancelled)
	{
		this.cancelled = cancelled;
	}

	/**
	 * Set the charset to use to read the response of the web service call. Defaults to "utf-8".
	 *
	 * @param charset The charset to use to read the response of the web service call.
	 */
	public void setCharset(String charset)
	{
		this.charset = charset;
	}

	/**
	 * Set the domain to use to make this web service call.
	 *
	 * @param customDomain Custom domain to use to make this web service call.
	 */
	public void setCustomDomain(String customDomain)
	{
		this.customDomain = customDomain;
	}

	/**
	 * Set the list of parameters to send to construct the body of the web service call.
	 *
	 * @param dataParams Parameters used for the body of the web service call. <code>null</code> clears the current parameters.
	 */
	public void setDataParams(LinkedHashMap<String, String> dataParams)
	{
		// null clears the current map in place. A non-null map is kept as the same object, so
		// later addDataParam calls write into the caller's map and the caller's own changes reach
		// this request.
		if(dataParams == null)
		{
			this.dataParams.clear();
		}
		else
		{
			this.dataParams = dataParams;
		}
	}

	/**
	 * @param date Set the time when the response finished to be downloaded.
	 */
	public void setDateEnd(long date)
	{
		this.dateEnd = date;
	}

	/**
	 * @param date Set the time when the API call started.
	 */
	public void setDateStart(long date)
	{
		this.dateStart = date;
	}

	/**
	 * Set to <b><i>true</i></b> if the request should be encded.
	 *
	 * @param encodeRequest Set to <b><i>true</i></b> if the request should be encded.
	 */
	public void setEncodeRequest(boolean encodeRequest)
	{
		this.encodeRequest = encodeRequest;
	}

	/**
	 * Set to <b><i>true</i></b> if the response should be decoded.
	 *
	 * @param encodeResponse Set to <b><i>true</i></b> if the response should be decoded.
	 */
	public void setEncodeResponse(boolean encodeResponse)
	{
		this.encodeResponse = encodeResponse;
	}

	/**
	 * Set the final body that will be send to the web service.
	 *
	 * @param finalBody the final body that will be send to the web service.
	 */
	public void setFinalBody(String finalBody)
	{
		this.finalBody = finalBody;
	}

	/**
	 * Change the final headers that will be sent to the web service.
	 *
	 * @param finalHeaders Final headers to send to the web service.
	 */
	public void setFinalHeaders(LinkedHashMap<String, String> finalHeaders)
	{
		this.finalHeaders = finalHeaders;
	}

	/**
	 * Set the final URL that will be used to call the web service.
	 *
	 * @param finalUrl URL to call.
	 */
	public void setFinalUrl(String finalUrl)
	{
		this.finalUrl = finalUrl;
	}

	/**
	 * Set if we should generate a custom key when transforming the question to be sent.
	 *
	 * @param generateCustomKey <b><i>true</i></b> if the question needs to be transformed with a custom key.
	 */
	public void setGenerateCustomKey(boolean generateCustomKey)
	{
		this.generateCustomKey = generateCustomKey;
	}

	/**
	 * Set the list of parameters to send as query/get parameters.
	 *
	 * @param getParams Parameters used for the URL of the web service call.
	 */
	public void setGetParams(LinkedHashMap<String, String> getParams)
	{
		// Same rule as setDataParams: null clears, otherwise the given map becomes the one this
		// request uses and mutates.
		if(getParams == null)
		{
			this.getParams.clear();
		}
		else
		{
			this.getParams = getParams;
		}
	}

	/**
	 * Set the headers to use for the web service call.
	 *
	 * @param headers New list of headers to use for the web service call.
	 */
	public void setHeaders(LinkedHashMap<String, String> headers)
	{
		// Unlike the parameter setters, null is stored as given, and addHeader then throws
		// NullPointerException until a map is set again.
		this.headers = headers;
	}

	/**
	 * Set if the response of the web service call was retrieved from the local cache.
	 *
	 * @param isRetrievedFromCache <code>true</code> if the response was retrieved from the local cache. <code>false</code> if it was retrieved from the network.
	 */
	public void setIsRetrievedFromCache(boolean isRetrievedFromCache)
	{
		this.isRetrievedFromCache = isRetrievedFromCache;
	}

	/**
	 * Set if this call is from the SDK or from an app using the SDK.
	 *
	 * @param isSdkRequest <code>true</code> if this call is from the SDK. <code>false</code> if it is from an app using this SDK.
	 */
	public void setIsSdkRequest(boolean isSdkRequest)
	{
		this.isSdkRequest = isSdkRequest;
	}

	/**
	 * Set a {@link OnAPWSCallListener} that we will call when we will receive the web service call response.
	 *
	 * @param listener {@link OnAPWSCallListener} that we will call when we will receive the web service call response.
	 */
	public void setOnAPWSCallListener(OnAPWSCallListener<T> listener)
	{
		this.onAPWSCallListener = listener;
	}

	/**
	 * Set the format of the response for this web service call.
	 *
	 * @param outputFormat The format of the response for this web service call.
	 */
	public void setOutputFormat(APWSManager.OutputFormat outputFormat)
	{
		this.outputFormat = outputFormat;
	}

	/**
	 * Set the list of parameters to send to construct the body of the web service call.
	 *
	 * @param postParams Parameters used for the body of the web service call. <code>null</code> clears the current parameters.
	 */
	public void setPostParams(LinkedHashMap<String, String> postParams)
	{
		// Same rule as setDataParams: null clears, otherwise the given map becomes the one this
		// request uses and mutates.
		if(postParams == null)
		{
			this.postParams.clear();
		}
		else
		{
			this.postParams = postParams;
		}
	}

	/**
	 * Set the response code of a call.
	 *
	 * @param reponseHttpCode the HTTP response code of a call.
	 */
	public void setReponseHttpCode(int reponseHttpCode)
	{
		this.reponseHttpCode = reponseHttpCode;
	}

	/**
	 * @param responseContent Set unmodified response received from the web service.
	 *
	 * @param isRetrievedFromCache <code>true</code> if the response was retrieved from the local cache. <code>false</code> if it was retrieved from the network.
	 */
	public void setResponseContent(String responseContent, boolean isRetrievedFromCache)
	{
		// Both response setters overwrite isRetrievedFromCache, so whichever of them runs last
		// decides the flag.
		this.responseContent = responseContent;
		this.isRetrievedFromCache = isRetrievedFromCache;
	}

	/**
	 * @param responseContentDecode Set decoded response received from the web service.
	 *
	 * @param isRetrievedFromCache <code>true</code> if the response was retrieved from the local cache. <code>false</code> if it was retrieved from the network.
	 */
	public void setResponseContentDecode(String responseContentDecode, boolean isRetrievedFromCache)
	{
		this.responseContentDecode = responseContentDecode;
		this.isRetrievedFromCache = isRetrievedFromCache;
	}

	/**
	 * Set the POJO which represent the web service call response.
	 *
	 * @param object POJO to associate to the web service call response.
	 */
	public void setResponseObject(T object)
	{
		this.responseObject = object;
	}

	/**
	 * Assign a response class by yourself instead of using the auto map mechanism.
	 *
	 * @param responseClass Class used to extract the web service call response.
	 */
	public void setResponseObjectClass(Class<T> responseClass)
	{
		this.responseObjectClass = responseClass;
	}

	/**
	 * Set if we should send the current token to the Web Service even if we are not logged in.
	 *
	 * @param sendUserToken Set if we should send the current token to the Web Service even if we are not logged in.
	 */
	public void setSendUserToken(boolean sendUserToken)
	{
		this.sendUserToken = sendUserToken;
	}

	/**
	 * Define the size downloaded for the web service call.
	 *
	 * @param size The size downloaded for the web service call.
	 */
	public void setSizeDownloaded(long size)
	{
		this.sizeDownloaded = size;
	}

	/**
	 * Define the size to upload for the web service call.
	 *
	 * @param size The size to upload for the web service call.
	 */
	public void setSizeToUpload(long size)
	{
		this.sizeToUpload = size;
	}

	/**
	 * Define the size uploaded for the web service call.
	 *
	 * @param size The size uploaded for the web service call.
	 */
	public void setSizeUploaded(long size)
	{
		this.sizeUploaded = size;
	}

	/**
	 * Set a tag to distinguish this web service call.
	 *
	 * @param tag Tag set by the user to distinguish web service call.
	 */
	public void setTag(String tag)
	{
		this.tag = tag;
	}

	/**
	 * Set if the web service call use the cache.
	 *
	 * @param useCache <code>true</code> if the web service needs to use the cache. <code>false</code> otherwise.
	 */
	public void setUseLocalCache(boolean useCache)
	{
		this.useLocalCache = useCache;
	}

	/**
	 * Set if we use the cache if there is no change in the response.
	 *
	 * @param usenCacheIfNoChange set if we use the cache if there is no change in the response.
	 */
	public void setUseLocalIfNoChange(boolean usenCacheIfNoChange)
	{
		this.useLocalCacheIfNoChange = usenCacheIfNoChange;
	}

	/**
	 * Set if we should use the local cache if there is an error.
	 *
	 * @param useCacheOnError <code>true</code> if we need to use the local cache if there is an error. <code>false</code> otherwise.
	 */
	public void setUseLocalOnError(boolean useCacheOnError)
	{
		this.useLocalCacheOnError = useCacheOnError;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		// getMethod().name() needs a non-null method; the constructor accepts null without
		// checking.
		return this.getMethod().name() + " - " + this.getAction();
	}

}
