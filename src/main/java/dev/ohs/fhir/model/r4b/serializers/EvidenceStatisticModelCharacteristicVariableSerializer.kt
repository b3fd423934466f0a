/*
 * Serializes Evidence.Statistic.ModelCharacteristic.Variable by converting it to and from a
 * surrogate. The surrogate's generated serializer does the actual reading and writing.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Evidence
import dev.ohs.fhir.model.r4b.surrogates.EvidenceStatisticModelCharacteristicVariableSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EvidenceStatisticModelCharacteristicVariableSerializer : KSerializer<Evidence.Statistic.ModelCharacteristic.Variable> {
  internal val surrogateSerializer: KSerializer<EvidenceStatisticModelCharacteristicVariableSurrogate> by lazy { EvidenceStatisticModelCharacteristicVariableSurrogate.serializer() }

  /**
   * The descriptor wraps the surrogate's descriptor under the short serial name "Variable" rather
   * than the full nested path.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Variable", surrogateSerializer.descriptor) }

  /**
   * The decoder is passed through untouched, so no keys are removed or reshaped first.
   */
  override fun deserialize(decoder: Decoder): Evidence.Statistic.ModelCharacteristic.Variable = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Evidence.Statistic.ModelCharacteristic.Variable) {
    // Serialization is symmetric with deserialize: fromModel runs first, then the surrogate
    // serializer writes the result.
    surrogateSerializer.serialize(encoder, EvidenceStatisticModelCharacteristicVariableSurrogate.fromModel(value))
  }
}
