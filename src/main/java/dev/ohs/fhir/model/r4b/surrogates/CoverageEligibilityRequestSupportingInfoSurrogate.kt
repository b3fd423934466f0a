/*
 * Converts a FHIR R4B coverage eligibility supporting-info entry between its model form and a flat
 * kotlinx.serialization form. Each primitive is split into a raw value and a paired underscore
 * Element; toModel joins them and fromModel splits them again.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CoverageEligibilityRequest
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.PositiveInt
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Serializable surrogate for [CoverageEligibilityRequest.SupportingInfo].
 */
@Serializable
public data class CoverageEligibilityRequestSupportingInfoSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class)Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class)Extension>? = null,
  var sequence: Int? = null,
  var _sequence: Element? = null,
  @Serializable(with = ReferenceSerializer::class)
  var information: Reference,
  var appliesToAll: Boolean? = null,
  var _appliesToAll: Element? = null,
) {
  /**
   * Missing extension lists become empty lists. The !! makes a null from PositiveInt.of throw, so
   * sequence is required, while appliesToAll stays nullable.
   */
  public fun toModel(): CoverageEligibilityRequest.SupportingInfo = CoverageEligibilityRequest.SupportingInfo(
    id = id,
    extension = extension ?: listOf(),
    modifierExtension = modifierExtension ?: listOf(),
    sequence = PositiveInt.of(sequence, _sequence)!!,
    information = information,
    appliesToAll = dev.ohs.fhir.model.r4b.Boolean.of(appliesToAll, _appliesToAll),
  )

  public companion object {
    // Empty extension lists become null, the reverse of toModel's defaulting, so a round trip
    // keeps them empty. A null appliesToAll leaves both of its fields null.
    public fun fromModel(`model`: CoverageEligibilityRequest.SupportingInfo): CoverageEligibilityRequestSupportingInfoSurrogate =
        CoverageEligibilityRequestSupportingInfoSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      sequence = model.sequence.value,
      _sequence = model.sequence.toElement(),
      information = model.information,
      appliesToAll = model.appliesToAll?.value,
      _appliesToAll = model.appliesToAll?.toElement(),
    )
  }
}
