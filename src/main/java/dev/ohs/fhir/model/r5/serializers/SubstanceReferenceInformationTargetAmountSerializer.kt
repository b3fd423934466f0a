/*
 * Converts SubstanceReferenceInformation.Target.Amount to and from any serial format through a
 * surrogate type: serialize maps the model with fromModel and encodes the surrogate, while
 * deserialize decodes a surrogate and maps it back with toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.SubstanceReferenceInformation
import dev.ohs.fhir.model.r5.surrogates.SubstanceReferenceInformationTargetAmountSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstanceReferenceInformationTargetAmountSerializer : KSerializer<SubstanceReferenceInformation.Target.Amount> {
  internal val surrogateSerializer by lazy { SubstanceReferenceInformationTargetAmountSurrogate.serializer() }

  /**
   * Reuses the surrogate's structure under the serial name "Amount".
   */
  override val descriptor by lazy { SerialDescriptor("Amount", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): SubstanceReferenceInformation.Target.Amount =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: SubstanceReferenceInformation.Target.Amount) {
    surrogateSerializer.serialize(encoder, SubstanceReferenceInformationTargetAmountSurrogate.fromModel(value))
  }
}
