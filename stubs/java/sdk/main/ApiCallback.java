package sdk.main;

import com.bytedance.retrofit2.Call;

/** Stand-in for the SDK network callback of an enqueued call. */
public interface ApiCallback<T> {
    void onResponse(Call<T> call, ApiResponse<T> response);

    void onFailure(Call<T> call, Throwable t);
}
