/*
 * Holds the JSON-facing form of a withdrawal period and converts it to and from the model class.
 * toModel turns absent extension lists into empty lists and passes the split supportingInformation
 * pair to String.of. fromModel reverses this, so empty lists are written as absent and the string
 * is split into a value and an element.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.AdministrableProductDefinition
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

/**
 * tissue and value have no defaults, so kotlinx.serialization treats them as required and decoding
 * fails when either is missing.
 */
@Serializable
public data class AdministrableProductDefinitionRouteOfAdministrationTargetSpeciesWithdrawalPeriodSurrogate(
  /**
   * Unique id for inter-element referencing
   */
  public var id: String? = null,
  /**
   * Additional content defined by implementations
   */
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  /**
   * Extensions that cannot be ignored even if unrecognized
   */
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? =
      null,
  /**
   * Type of tissue the withdrawal period applies to
   */
  public var tissue: @Serializable(with = CodeableConceptSerializer::class) CodeableConcept,
  /**
   * Length of the withdrawal period
   */
  public var `value`: @Serializable(with = QuantitySerializer::class) Quantity,
  /**
   * Extra information about the withdrawal period
   */
  public var supportingInformation: String? = null,
  /**
   * Extra information about the withdrawal period
   */
  public var _supportingInformation: Element? = null,
) {
  /**
   * A null extension or modifierExtension becomes emptyList(). The raw supportingInformation text
   * and its _supportingInformation element are passed together to String.of.
   */
  public fun toModel():
      AdministrableProductDefinition.RouteOfAdministration.TargetSpecies.WithdrawalPeriod =
      AdministrableProductDefinition.RouteOfAdministration.TargetSpecies.WithdrawalPeriod(
      id = this.id,
      extension = this.extension ?: emptyList(),
      modifierExtension = this.modifierExtension ?: emptyList(),
      tissue = this.tissue,
      value = this.value,
      supportingInformation = dev.ohs.fhir.model.r4b.String.of(this.supportingInformation,
          this._supportingInformation),
  )

  public companion object {
    public
        // takeUnless maps an empty list to null, so it is omitted on output; toModel turns it back
        // into an empty list. A null supportingInformation leaves both the value and
        // _supportingInformation null.
        fun fromModel(model: AdministrableProductDefinition.RouteOfAdministration.TargetSpecies.WithdrawalPeriod):
        AdministrableProductDefinitionRouteOfAdministrationTargetSpeciesWithdrawalPeriodSurrogate =
        AdministrableProductDefinitionRouteOfAdministrationTargetSpeciesWithdrawalPeriodSurrogate(
      id = model.id,
      extension = model.extension.takeUnless{it.isEmpty()},
      modifierExtension = model.modifierExtension.takeUnless{it.isEmpty()},
      tissue = model.tissue,
      value = model.`value`,
      supportingInformation = model.supportingInformation?.value,
      _supportingInformation = model.supportingInformation?.toElement(),
  )
  }
}
