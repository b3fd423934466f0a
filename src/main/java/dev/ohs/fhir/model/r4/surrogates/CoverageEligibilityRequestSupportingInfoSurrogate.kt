/*
 * Converts a CoverageEligibilityRequest.SupportingInfo to and from a flat serializable form, where
 * each primitive field is split into a raw value and an underscore-prefixed Element. toModel
 * rebuilds the model from that pair, and fromModel splits it again. Extension lists that are empty
 * in the model become null here, and null lists become empty on the way back.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CoverageEligibilityRequest
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.PositiveInt
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class CoverageEligibilityRequestSupportingInfoSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var sequence: Int? = null,
  public var _sequence: Element? = null,
  public var information: @Serializable(with = ReferenceSerializer::class) Reference,
  public var appliesToAll: Boolean? = null,
  public var _appliesToAll: Element? = null,
) {
  /**
   * The !! throws when PositiveInt.of yields null for the sequence pair. appliesToAll may stay
   * null.
   */
  public fun toModel(): CoverageEligibilityRequest.SupportingInfo =
    CoverageEligibilityRequest.SupportingInfo(
      id,
      extension.orEmpty(),
      modifierExtension.orEmpty(),
      PositiveInt.of(sequence, _sequence)!!,
      information,
      dev.ohs.fhir.model.r4.Boolean.of(appliesToAll, _appliesToAll),
    )

  public companion object {
    // sequence always fills both of its fields, while a missing appliesToAll leaves both of its
    // fields null.
    public fun fromModel(model: CoverageEligibilityRequest.SupportingInfo):
        CoverageEligibilityRequestSupportingInfoSurrogate =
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
