/*
 * Holds an Evidence statistic model-characteristic variable in a flat, serializable shape and
 * converts it to and from the model class. toModel turns absent lists into empty ones and rebuilds
 * handling from its code string plus the companion _handling Element. fromModel does the reverse
 * and turns empty lists into null so they are left out of the output. A round trip therefore maps
 * an empty list to null and back to empty, while the required variableDefinition passes through
 * unchanged.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Evidence
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Range
import dev.ohs.fhir.model.r5.Reference
import kotlinx.serialization.Serializable

@Serializable
public data class EvidenceStatisticModelCharacteristicVariableSurrogate(
  public var id: String? = null,
  public var extension: List<Extension>? = null,
  public var modifierExtension: List<Extension>? = null,
  public var variableDefinition: Reference,
  public var handling: String? = null,
  public var _handling: Element? = null,
  public var valueCategory: List<CodeableConcept>? = null,
  public var valueQuantity: List<Quantity>? = null,
  public var valueRange: List<Range>? = null,
) {
  public fun toModel(): Evidence.Statistic.ModelCharacteristic.Variable {
    val id = id
    val extension = extension ?: listOf()
    val modifierExtension = modifierExtension ?: listOf()
    val variableDefinition = variableDefinition
    val handling =
      if (handling == null && _handling == null) {
        null
      } else {
        Enumeration.of(
          handling?.let { Evidence.EvidenceVariableHandling.fromCode(it) },
          _handling,
        )
      }
    val valueCategory = valueCategory ?: listOf()
    val valueQuantity = valueQuantity ?: listOf()
    val valueRange = valueRange ?: listOf()

    return Evidence.Statistic.ModelCharacteristic.Variable(
      id = id,
      extension = extension,
      modifierExtension = modifierExtension,
      variableDefinition = variableDefinition,
      handling = handling,
      valueCategory = valueCategory,
      valueQuantity = valueQuantity,
      valueRange = valueRange,
    )
  }

  public companion object {
    public fun fromModel(
      model: Evidence.Statistic.ModelCharacteristic.Variable,
    ): EvidenceStatisticModelCharacteristicVariableSurrogate {
      val id = model.id
      // ifEmpty { null } is the inverse of the ?: listOf() defaults in toModel.
      val extension = model.extension.ifEmpty { null }
      val modifierExtension = model.modifierExtension.ifEmpty { null }
      val variableDefinition = model.variableDefinition
      // The code and its Element both come from the same Enumeration, so a null handling gives
      // null for both and toModel rebuilds null.
      val handling = model.handling?.value?.code
      val _handling = model.handling?.toElement()
      val valueCategory = model.valueCategory.ifEmpty { null }
      val valueQuantity = model.valueQuantity.ifEmpty { null }
      val valueRange = model.valueRange.ifEmpty { null }

      return EvidenceStatisticModelCharacteristicVariableSurrogate(
        id = id,
        extension = extension,
        modifierExtension = modifierExtension,
        variableDefinition = variableDefinition,
        handling = handling,
        _handling = _handling,
        valueCategory = valueCategory,
        valueQuantity = valueQuantity,
        valueRange = valueRange,
      )
    }
  }
}
