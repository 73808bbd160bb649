// Stand-in for Create's minecart contraption.
package com.simibubi.create.content.contraptions.mounted;

import com.simibubi.create.content.contraptions.Contraption;

public class MountedContraption extends Contraption {
}
