package app.ads;

import com.obrimex.airhornsound.OtherUtils.AppIdModel;
import com.obrimex.airhornsound.OtherUtils.ServerResModel;

/**
 * Two remote lookups, one per JSON file named in the annotations
 */
public abstract interface ConfigApi
{
  @a9.f_2("airhorn_all_sound.json")
  retrofit2.b_2<ServerResModel> fetchServerResources();
  
  @a9.f_2("com.obrimex.airhornsound.json")
  retrofit2.b_2<AppIdModel> fetchAppIds();
}
