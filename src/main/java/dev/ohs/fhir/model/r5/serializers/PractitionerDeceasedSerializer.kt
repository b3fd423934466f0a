/*
 * Serializes Practitioner.Deceased through PractitionerDeceasedSurrogate, whose serializer reads
 * and writes the data, while fromModel and toModel convert at each end. Unlike
 * PractitionerSerializer, it accepts any encoder or decoder, not only JSON ones.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Practitioner
import dev.ohs.fhir.model.r5.surrogates.PractitionerDeceasedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PractitionerDeceasedSerializer : KSerializer<Practitioner.Deceased> {
  internal val surrogateSerializer by lazy { PractitionerDeceasedSurrogate.serializer() }
  /**
   * The descriptor keeps the surrogate's elements but reports the name "Deceased".
   */
  override val descriptor by lazy { SerialDescriptor("Deceased", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Practitioner.Deceased {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: Practitioner.Deceased) {
    return surrogateSerializer.serialize(encoder, PractitionerDeceasedSurrogate.fromModel(value))
  }
}
