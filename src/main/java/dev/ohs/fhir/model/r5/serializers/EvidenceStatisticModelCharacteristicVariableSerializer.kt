/*
 * Converts Evidence.Statistic.ModelCharacteristic.Variable through
 * EvidenceStatisticModelCharacteristicVariableSurrogate. serialize calls fromModel and then the
 * surrogate serializer. deserialize reverses this with toModel. Because it only delegates, it
 * works with whatever Encoder or Decoder the caller supplies.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Evidence
import dev.ohs.fhir.model.r5.surrogates.EvidenceStatisticModelCharacteristicVariableSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EvidenceStatisticModelCharacteristicVariableSerializer : KSerializer<Evidence.Statistic.ModelCharacteristic.Variable> {
  /**
   * Lazy, so the surrogate's generated serializer is created on the first call that needs it.
   */
  internal val surrogateSerializer by lazy { EvidenceStatisticModelCharacteristicVariableSurrogate.serializer() }

  /**
   * Carries the surrogate's elements under the serial name "Variable".
   */
  override val descriptor by lazy { SerialDescriptor("Variable", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Evidence.Statistic.ModelCharacteristic.Variable =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Evidence.Statistic.ModelCharacteristic.Variable) {
    surrogateSerializer.serialize(encoder, EvidenceStatisticModelCharacteristicVariableSurrogate.fromModel(value))
  }
}
