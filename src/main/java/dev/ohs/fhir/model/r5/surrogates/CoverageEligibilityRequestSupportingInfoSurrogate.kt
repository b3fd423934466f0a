/*
 * Converts a CoverageEligibilityRequest.SupportingInfo to and from a flat serializable form. In
 * that form each primitive is split into a plain value field and an underscore-prefixed Element
 * field. toModel rebuilds the model from the surrogate, and fromModel flattens a model into it.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CoverageEligibilityRequest
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.PositiveInt
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class CoverageEligibilityRequestSupportingInfoSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  public var sequence: Int? = null,
  public var _sequence: Element? = null,
  public var information: @Serializable(ReferenceSerializer::class) Reference,
  public var appliesToAll: Boolean? = null,
  public var _appliesToAll: Element? = null,
) {
  /**
   * A null extension list becomes an empty one. PositiveInt.of merges sequence with _sequence, and
   * the !! makes a null result throw. appliesToAll stays nullable.
   */
  public fun toModel(): CoverageEligibilityRequest.SupportingInfo =
    CoverageEligibilityRequest.SupportingInfo(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      sequence = PositiveInt.of(sequence, _sequence)!!,
      information = information,
      appliesToAll = dev.ohs.fhir.model.r5.Boolean.of(appliesToAll, _appliesToAll),
    )

  public companion object {
    // Empty extension lists become null, so a round trip turns empty into null and back into
    // empty. When appliesToAll is null, both of its fields are null.
    public fun fromModel(model: CoverageEligibilityRequest.SupportingInfo):
        CoverageEligibilityRequestSupportingInfoSurrogate =
      CoverageEligibilityRequestSupportingInfoSurrogate(
        id = model.id,
        extension = model.extension.takeUnless { it.isEmpty() },
        modifierExtension = model.modifierExtension.takeUnless { it.isEmpty() },
        sequence = model.sequence.value,
        _sequence = model.sequence.toElement(),
        information = model.information,
        appliesToAll = model.appliesToAll?.value,
        _appliesToAll = model.appliesToAll?.toElement(),
      )
  }
}
