/*
 * Converts UsageContext.Value to and from any kotlinx format through UsageContextValueSurrogate.
 * serialize maps the model to the surrogate with fromModel and hands it to the surrogate's
 * generated serializer. deserialize decodes the surrogate and calls toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.UsageContext
import dev.ohs.fhir.model.r5.surrogates.UsageContextValueSurrogate
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UsageContextValueSerializer : KSerializer<UsageContext.Value> {
  /**
   * Created on first access. descriptor reads it too, so all members share one instance.
   */
  @OptIn(ExperimentalSerializationApi::class)
  internal val surrogateSerializer by lazy { UsageContextValueSurrogate.serializer() }

  /**
   * Gives the surrogate's structure the serial name "Value".
   */
  @OptIn(ExperimentalSerializationApi::class)
  override val descriptor by lazy {
    SerialDescriptor("Value", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): UsageContext.Value {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: UsageContext.Value) {
    surrogateSerializer.serialize(encoder, UsageContextValueSurrogate.fromModel(value))
  }
}
