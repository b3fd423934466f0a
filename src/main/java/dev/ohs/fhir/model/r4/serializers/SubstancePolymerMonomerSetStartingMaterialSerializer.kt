/*
 * Serializes SubstancePolymer.MonomerSet.StartingMaterial through an intermediate surrogate.
 * serialize builds the surrogate with fromModel and hands it to the surrogate's generated
 * serializer. deserialize lets that serializer read a surrogate and turns it back into the model
 * with toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.SubstancePolymer
import dev.ohs.fhir.model.r4.surrogates.SubstancePolymerMonomerSetStartingMaterialSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstancePolymerMonomerSetStartingMaterialSerializer : KSerializer<SubstancePolymer.MonomerSet.StartingMaterial> {
  /**
   * Created on first use, so the generated serializer is looked up only once and only when it is
   * needed.
   */
  internal val surrogateSerializer by lazy { SubstancePolymerMonomerSetStartingMaterialSurrogate.serializer() }
  override val descriptor by lazy { SerialDescriptor("StartingMaterial", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): SubstancePolymer.MonomerSet.StartingMaterial {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: SubstancePolymer.MonomerSet.StartingMaterial) {
    surrogateSerializer.serialize(encoder, SubstancePolymerMonomerSetStartingMaterialSurrogate.fromModel(value))
  }
}
