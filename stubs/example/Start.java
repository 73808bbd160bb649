// The start: loads the mod, then runs Create's machines at the RPMs given.
package example;

import com.velrerel.create_more_speed.CreateMoreSpeed;

import net.neoforged.fml.loading.FMLLoader;

public class Start {
    public static void main(String[] args) throws Exception {
        FMLLoader.load(CreateMoreSpeed.class);
        for (String arg : args) System.out.print(Machines.run(Float.parseFloat(arg)));
    }
}
