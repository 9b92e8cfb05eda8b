package app.profile;

/**
 * Suspension state for requestBluetoothPermissions; the function re-enters through this object.
 */
@vd.e_2(c = "com.esri.fieldmaps.profile.AddGpsDeviceViewModel", f = "AddGpsDeviceViewModel.kt", l = {78}, m = "requestBluetoothPermissions")
public final class RequestBluetoothPermissionsContinuation extends vd.c_2 {
    public final AddGpsDeviceViewModel viewModel;
    public AddGpsDeviceViewModel capturedViewModel;
    public Object result;
    public int state;

    public RequestBluetoothPermissionsContinuation(AddGpsDeviceViewModel addGpsDeviceViewModel, td.d_2<? super RequestBluetoothPermissionsContinuation> continuation) {
        super((td.d_2) continuation);
        this.viewModel = addGpsDeviceViewModel;
    }

    @Override
    public final Object y(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as resuming rather than a fresh call.
        this.state |= Integer.MIN_VALUE;
        return AddGpsDeviceViewModel.requestBluetoothPermissions(this.viewModel, this);
    }
}
