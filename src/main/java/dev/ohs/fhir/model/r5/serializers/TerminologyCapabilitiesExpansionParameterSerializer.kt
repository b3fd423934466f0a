/*
 * Serializes TerminologyCapabilities.Expansion.Parameter by delegating to the surrogate's
 * serializer. The surrogate is the only type that meets the format, and the model type is reached
 * only through toModel and fromModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.TerminologyCapabilities
import dev.ohs.fhir.model.r5.surrogates.TerminologyCapabilitiesExpansionParameterSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TerminologyCapabilitiesExpansionParameterSerializer : KSerializer<TerminologyCapabilities.Expansion.Parameter> {
  internal val surrogateSerializer by lazy { TerminologyCapabilitiesExpansionParameterSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Parameter", surrogateSerializer.descriptor) }

  /**
   * The surrogate is decoded straight from the caller's decoder, so fields are read under the
   * surrogate's names and structure. toModel then yields the model object.
   */
  override fun deserialize(decoder: Decoder): TerminologyCapabilities.Expansion.Parameter =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TerminologyCapabilities.Expansion.Parameter) {
    surrogateSerializer.serialize(encoder, TerminologyCapabilitiesExpansionParameterSurrogate.fromModel(value))
  }
}
