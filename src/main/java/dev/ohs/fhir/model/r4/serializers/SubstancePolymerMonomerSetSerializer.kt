/*
 * Converts SubstancePolymer.MonomerSet to and from its serialized form by mapping it onto a
 * surrogate class, and that class's generated serializer does the actual encoding. Writing goes
 * from model to surrogate to encoder. Reading goes from decoder to surrogate to model.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.SubstancePolymer
import dev.ohs.fhir.model.r4.surrogates.SubstancePolymerMonomerSetSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstancePolymerMonomerSetSerializer : KSerializer<SubstancePolymer.MonomerSet> {
  internal val surrogateSerializer by lazy { SubstancePolymerMonomerSetSurrogate.serializer() }
  /**
   * Keeps the surrogate's element layout but reports the name MonomerSet.
   */
  override val descriptor by lazy { SerialDescriptor("MonomerSet", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): SubstancePolymer.MonomerSet {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: SubstancePolymer.MonomerSet) {
    surrogateSerializer.serialize(encoder, SubstancePolymerMonomerSetSurrogate.fromModel(value))
  }
}
