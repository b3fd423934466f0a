/*
 * Converts SubstancePolymer.MonomerSet.StartingMaterial to and from serialized form by delegating
 * every call to the serializer of SubstancePolymerMonomerSetStartingMaterialSurrogate, mapping
 * between model and surrogate with fromModel and toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.SubstancePolymer
import dev.ohs.fhir.model.r5.surrogates.SubstancePolymerMonomerSetStartingMaterialSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object SubstancePolymerMonomerSetStartingMaterialSerializer : KSerializer<SubstancePolymer.MonomerSet.StartingMaterial> {
  internal val surrogateSerializer by lazy { SubstancePolymerMonomerSetStartingMaterialSurrogate.serializer() }

  /**
   * Gives the surrogate's structure the serial name StartingMaterial; the lazy delegate builds it
   * only when it is first requested.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("StartingMaterial", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): SubstancePolymer.MonomerSet.StartingMaterial {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  /**
   * Builds the surrogate from the value, then encodes it with whatever Encoder was passed in.
   */
  override fun serialize(encoder: Encoder, value: SubstancePolymer.MonomerSet.StartingMaterial) {
    surrogateSerializer.serialize(encoder, SubstancePolymerMonomerSetStartingMaterialSurrogate.fromModel(value))
  }
}
