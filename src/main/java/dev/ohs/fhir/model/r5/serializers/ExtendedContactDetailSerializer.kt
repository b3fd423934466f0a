package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ExtendedContactDetail
import dev.ohs.fhir.model.r5.surrogates.ExtendedContactDetailSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A custom serializer for the [dev.ohs.fhir.model.r5.ExtendedContactDetail] data type that uses a
 * surrogate to handle the serialization and deserialization process.
 *
 * This serializer acts as a bridge between the [dev.ohs.fhir.model.r5.ExtendedContactDetail] data
 * class and its corresponding surrogate class, [ExtendedContactDetailSurrogate], by delegating the
 * serialization and deserialization tasks to the surrogate serializer.
 *
 * @see Serializable
 */
internal object ExtendedContactDetailSerializer : KSerializer<ExtendedContactDetail> {
  /**
   * Lazy, so the surrogate's generated serializer is fetched on first use rather than when this
   * object is initialized.
   */
  internal val surrogateSerializer by lazy { ExtendedContactDetailSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy {
    // Keeps the surrogate's element layout but gives it the model's serial name, so schema tools
    // see "ExtendedContactDetail".
    SerialDescriptor("ExtendedContactDetail", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ExtendedContactDetail {
    // The wire format is always the surrogate's; toModel() converts after the whole element is
    // read.
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: ExtendedContactDetail) {
    return surrogateSerializer.serialize(encoder, ExtendedContactDetailSurrogate.fromModel(value))
  }
}
