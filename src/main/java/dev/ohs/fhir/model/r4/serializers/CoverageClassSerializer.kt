/*
 * Converts Coverage.Class to and from CoverageClassSurrogate and lets the surrogate's generated
 * serializer read and write it. No JSON type check or FhirJsonTransformer step is involved.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Coverage
import dev.ohs.fhir.model.r4.surrogates.CoverageClassSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CoverageClassSerializer : KSerializer<Coverage.Class> {
  internal val surrogateSerializer: KSerializer<CoverageClassSurrogate> by lazy {
    CoverageClassSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Class", surrogateSerializer.descriptor)
  }

  /**
   * Any failure in the input is raised by the surrogate serializer before toModel is reached.
   */
  override fun deserialize(decoder: Decoder): Coverage.Class {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Coverage.Class) {
    val surrogate = CoverageClassSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
