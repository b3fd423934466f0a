/*
 * Handles TerminologyCapabilities.Closure by exchanging it for its surrogate: fromModel before
 * writing and toModel after reading. The generated surrogate serializer does the encoding and
 * decoding in any format.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.TerminologyCapabilities
import dev.ohs.fhir.model.r5.surrogates.TerminologyCapabilitiesClosureSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TerminologyCapabilitiesClosureSerializer : KSerializer<TerminologyCapabilities.Closure> {
  internal val surrogateSerializer by lazy { TerminologyCapabilitiesClosureSurrogate.serializer() }

  /**
   * Surrogate descriptor under the serial name "Closure", built on first access.
   */
  override val descriptor by lazy { SerialDescriptor("Closure", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): TerminologyCapabilities.Closure =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * Output holds only what fromModel copies into the surrogate.
   */
  override fun serialize(encoder: Encoder, value: TerminologyCapabilities.Closure) {
    surrogateSerializer.serialize(encoder, TerminologyCapabilitiesClosureSurrogate.fromModel(value))
  }
}
