/*
 * Continuation state for the suspending permission request in AddGpsDeviceViewModel; on resume it
 * stores the result, marks its state and calls back into the view model's permission check with
 * itself.
 */
package app.profile;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.fieldmaps.profile.AddGpsDeviceViewModel", f = "AddGpsDeviceViewModel.kt", l = {78}, m = "requestBluetoothPermissions")
public final class RequestBluetoothPermissionsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final AddGpsDeviceViewModel viewModel;
    public AddGpsDeviceViewModel capturedViewModel;
    public Object result;
    public int state;

    public RequestBluetoothPermissionsContinuation(AddGpsDeviceViewModel addGpsDeviceViewModel, kotlin.coroutines.Continuation<? super RequestBluetoothPermissionsContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.viewModel = addGpsDeviceViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as resumed, so the method it re-enters
        // continues from the saved state and does not start over.
        this.state |= Integer.MIN_VALUE;
        return this.viewModel.checkLocationPermission(this);
    }
}
