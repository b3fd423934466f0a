/*
 * Handles TerminologyCapabilities.Translation by delegating all format work to the surrogate's
 * serializer. The conversion to the model happens after decoding, and the conversion from the
 * model happens before encoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.TerminologyCapabilities
import dev.ohs.fhir.model.r5.surrogates.TerminologyCapabilitiesTranslationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TerminologyCapabilitiesTranslationSerializer : KSerializer<TerminologyCapabilities.Translation> {
  internal val surrogateSerializer by lazy { TerminologyCapabilitiesTranslationSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Translation", surrogateSerializer.descriptor) }

  /**
   * The decoder is handed straight to the surrogate serializer, so this works for any format that
   * serializer accepts, not only JSON.
   */
  override fun deserialize(decoder: Decoder): TerminologyCapabilities.Translation =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TerminologyCapabilities.Translation) {
    surrogateSerializer.serialize(encoder, TerminologyCapabilitiesTranslationSurrogate.fromModel(value))
  }
}
