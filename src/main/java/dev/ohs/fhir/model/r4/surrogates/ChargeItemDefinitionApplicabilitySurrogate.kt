/*
 * Converts between ChargeItemDefinition.Applicability and a flat serializable shape in which each
 * string field is split into its raw value and a sibling underscore-prefixed Element, following
 * the FHIR JSON convention for primitives. toModel rebuilds each R4String from such a pair, and
 * fromModel splits it back apart.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.ChargeItemDefinition
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable
import dev.ohs.fhir.model.r4.String as R4String

@Serializable
internal data class ChargeItemDefinitionApplicabilitySurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  var expression: String? = null,
  var _expression: Element? = null,
) {

  /**
   * Absent extension lists become empty lists, and R4String.of merges each value with its matching
   * underscore Element.
   */
  fun toModel(): ChargeItemDefinition.Applicability {
    return ChargeItemDefinition.Applicability(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      description = R4String.of(description, _description),
      language = R4String.of(language, _language),
      expression = R4String.of(expression, _expression),
    )
  }

  companion object {

    fun fromModel(model: ChargeItemDefinition.Applicability): ChargeItemDefinitionApplicabilitySurrogate {
      return ChargeItemDefinitionApplicabilitySurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isEmpty().not() },
        modifierExtension = model.modifierExtension.takeIf { it.isEmpty().not() },
        description = model.description?.value,
        _description = model.description?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        expression = model.expression?.value,
        _expression = model.expression?.toElement(),
      )
    }
  }
}
