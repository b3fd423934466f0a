/*
 * Maps Account.Diagnosis to and from AccountDiagnosisSurrogate, whose generated serializer does
 * all the reading and writing, so the encoder or decoder passed in is used as given.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Account
import dev.ohs.fhir.model.r5.surrogates.AccountDiagnosisSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AccountDiagnosisSerializer : KSerializer<Account.Diagnosis> {
  /**
   * Created on first use through lazy, so loading this object does not build the surrogate
   * serializer yet.
   */
  internal val surrogateSerializer by lazy { AccountDiagnosisSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Diagnosis", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Account.Diagnosis =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Account.Diagnosis) {
    surrogateSerializer.serialize(encoder, AccountDiagnosisSurrogate.fromModel(value))
  }
}
