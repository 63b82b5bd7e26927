package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.support.v4.app.Fragment;

/** Keeps the last ambient light reading, in lux. */
public class LightSensorListener implements SensorEventListener {

    public float lux;

    public LightSensorListener(Fragment fragment) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        lux = event.values[0];
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
