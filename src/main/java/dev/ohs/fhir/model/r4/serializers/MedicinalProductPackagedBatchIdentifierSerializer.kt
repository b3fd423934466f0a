/*
 * Converts MedicinalProductPackaged.BatchIdentifier to and from its surrogate type so
 * kotlinx.serialization can handle it. Serializing maps the model to a surrogate with fromModel
 * and writes that surrogate. Deserializing reads a surrogate and calls toModel on it.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MedicinalProductPackaged
import dev.ohs.fhir.model.r4.surrogates.MedicinalProductPackagedBatchIdentifierSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicinalProductPackagedBatchIdentifierSerializer :
  KSerializer<MedicinalProductPackaged.BatchIdentifier> {
  /**
   * This is created lazily on first access. The descriptor and both methods all go through this
   * one instance.
   */
  internal val surrogateSerializer by
    lazy { MedicinalProductPackagedBatchIdentifierSurrogate.serializer() }

  override val descriptor by
    lazy { SerialDescriptor("BatchIdentifier", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): MedicinalProductPackaged.BatchIdentifier {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: MedicinalProductPackaged.BatchIdentifier) {
    surrogateSerializer.serialize(
      encoder,
      MedicinalProductPackagedBatchIdentifierSurrogate.fromModel(value)
    )
  }
}
