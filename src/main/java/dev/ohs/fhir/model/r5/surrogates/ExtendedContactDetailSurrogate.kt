/*
 * Holds an ExtendedContactDetail in a shape kotlinx.serialization can encode and decode. Each
 * field carries its JSON key, and nested FHIR types are handled by their own serializers. Decoded
 * data reaches the model through toModel, and model data reaches the encoder through fromModel.
 * The two conversions differ only in how the three list fields are treated.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Address
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.ContactPoint
import dev.ohs.fhir.model.r5.ExtendedContactDetail
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.HumanName
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.AddressSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ContactPointSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.HumanNameSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a JSON object that lacks any of these keys still decodes.
 */
@Serializable
internal data class ExtendedContactDetailSurrogate(
  @SerialName("id") var id: String? = null,
  @SerialName("extension")
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @SerialName("purpose")
  @Serializable(with = CodeableConceptSerializer::class)
  var purpose: CodeableConcept? = null,
  @SerialName("name")
  var name: List<@Serializable(with = HumanNameSerializer::class) HumanName>? = null,
  @SerialName("telecom")
  var telecom: List<@Serializable(with = ContactPointSerializer::class) ContactPoint>? = null,
  @SerialName("address")
  @Serializable(with = AddressSerializer::class)
  var address: Address? = null,
  @SerialName("organization")
  @Serializable(with = ReferenceSerializer::class)
  var organization: Reference? = null,
  @SerialName("period")
  @Serializable(with = PeriodSerializer::class)
  var period: Period? = null,
) {
  /**
   * Missing lists become empty lists, so the model never receives null for extension, name or
   * telecom. Singular fields pass through unchanged, null included. For example, JSON with no
   * telecom key yields telecom = emptyList().
   */
  fun toModel():
    dev.ohs.fhir.model.r5.ExtendedContactDetail =
    ExtendedContactDetail(
      id = id,
      extension = extension ?: emptyList(),
      purpose = purpose,
      name = name ?: emptyList(),
      telecom = telecom ?: emptyList(),
      address = address,
      organization = organization,
      period = period,
    )

  companion object {
    // This reverses toModel by turning empty lists into null, so an empty name list and an absent
    // one give the same surrogate. All other fields are passed through as they are.
    fun fromModel(
      model: ExtendedContactDetail,
    ): ExtendedContactDetailSurrogate = ExtendedContactDetailSurrogate(
      id = model.id,
      extension = model.extension?.takeIf { it.isNotEmpty() },
      purpose = model.purpose,
      name = model.name?.takeIf { it.isNotEmpty() },
      telecom = model.telecom?.takeIf { it.isNotEmpty() },
      address = model.address,
      organization = model.organization,
      period = model.period,
    )
  }
}
