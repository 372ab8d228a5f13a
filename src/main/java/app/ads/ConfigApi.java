/*
 * Retrofit interface with two GET calls that fetch fixed JSON file paths relative to the client's
 * base URL.
 */
package app.ads;

import com.obrimex.airhornsound.OtherUtils.AppIdModel;
import com.obrimex.airhornsound.OtherUtils.ServerResModel;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ConfigApi
{
  @GET("airhorn_all_sound.json")
  Call<ServerResModel> fetchServerResources();
  
  @GET("com.obrimex.airhornsound.json")
  Call<AppIdModel> fetchAppIds();
}
