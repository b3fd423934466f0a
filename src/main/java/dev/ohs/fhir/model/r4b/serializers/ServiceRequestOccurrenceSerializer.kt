/*
 * Converts ServiceRequest.Occurrence to ServiceRequestOccurrenceSurrogate and back. The
 * surrogate's generated serializer encodes and decodes all fields.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ServiceRequest
import dev.ohs.fhir.model.r4b.surrogates.ServiceRequestOccurrenceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ServiceRequestOccurrenceSerializer : KSerializer<ServiceRequest.Occurrence> {
  /**
   * Obtained lazily on first access.
   */
  internal val surrogateSerializer: KSerializer<ServiceRequestOccurrenceSurrogate> by lazy { ServiceRequestOccurrenceSurrogate.serializer() }

  /**
   * The serial name "Occurrence" is the same one that RiskAssessmentOccurrenceSerializer uses.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Occurrence", surrogateSerializer.descriptor) }

  /**
   * Reads the surrogate first, then builds the model with toModel.
   */
  override fun deserialize(decoder: Decoder): ServiceRequest.Occurrence = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ServiceRequest.Occurrence) {
    surrogateSerializer.serialize(encoder, ServiceRequestOccurrenceSurrogate.fromModel(value))
  }
}
