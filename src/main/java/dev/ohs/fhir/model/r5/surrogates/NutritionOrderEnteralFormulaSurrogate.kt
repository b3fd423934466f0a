/*
 * Converts NutritionOrder.EnteralFormula to and from a flat serializable surrogate so
 * kotlinx.serialization can encode it. Each primitive text field is held as two properties: the
 * raw value and an underscore-prefixed Element carrying that primitive's own id and extensions.
 * toModel rebuilds the model, and fromModel splits it again; empty model lists become null here
 * and turn back into empty lists, so they round-trip unchanged.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.NutritionOrder
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.NutritionOrderEnteralFormulaAdditiveSerializer
import dev.ohs.fhir.model.r5.serializers.NutritionOrderEnteralFormulaAdministrationSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

/**
 * Every complex field, and every list element type, names its serializer explicitly, so model
 * types are encoded through those serializer objects.
 */
@Serializable
data class NutritionOrderEnteralFormulaSurrogate(
    var id: String? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    @Serializable(with = CodeableReferenceSerializer::class)
    var baseFormulaType: CodeableReference? = null,
    var baseFormulaProductName: String? = null,
    var _baseFormulaProductName: dev.ohs.fhir.model.r5.Element? = null,
    var deliveryDevice:
        List<@Serializable(with = CodeableReferenceSerializer::class) CodeableReference>? = null,
    var additive:
        List<
            @Serializable(with = NutritionOrderEnteralFormulaAdditiveSerializer::class)
            NutritionOrder.EnteralFormula.Additive
        >? =
        null,
    @Serializable(with = QuantitySerializer::class)
    var caloricDensity: Quantity? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    var routeOfAdministration: CodeableConcept? = null,
    var administration:
        List<
            @Serializable(with = NutritionOrderEnteralFormulaAdministrationSerializer::class)
            NutritionOrder.EnteralFormula.Administration
        >? =
        null,
    @Serializable(with = QuantitySerializer::class)
    var maxVolumeToDeliver: Quantity? = null,
    var administrationInstruction: String? = null,
    var _administrationInstruction: dev.ohs.fhir.model.r5.Element? = null,
) {
  /**
   * Absent lists become empty lists because the model's list fields are non-null.
   * baseFormulaProductName is rebuilt as a model String and administrationInstruction as Markdown,
   * each from its value and its paired Element.
   */
  fun toModel(): NutritionOrder.EnteralFormula {
    return NutritionOrder.EnteralFormula(
        id = id,
        extension = extension ?: listOf(),
        modifierExtension = modifierExtension ?: listOf(),
        baseFormulaType = baseFormulaType,
        baseFormulaProductName =
            dev.ohs.fhir.model.r5.String.of(baseFormulaProductName, _baseFormulaProductName),
        deliveryDevice = deliveryDevice ?: listOf(),
        additive = additive ?: listOf(),
        caloricDensity = caloricDensity,
        routeOfAdministration = routeOfAdministration,
        administration = administration ?: listOf(),
        maxVolumeToDeliver = maxVolumeToDeliver,
        administrationInstruction = Markdown.of(
            administrationInstruction,
            _administrationInstruction
        ),
    )
  }

  companion object {
    /**
     * Arguments are passed by position, so their order must follow the constructor's parameter
     * order; adding or moving a property there without changing this call puts values into the
     * wrong fields. For example, a model with no extensions gives extension = null here, and
     * toModel turns that back into listOf(). Each primitive fills two slots, its value and
     * toElement(), and both are null when the model field is null.
     */
    fun fromModel(model: NutritionOrder.EnteralFormula): NutritionOrderEnteralFormulaSurrogate {
      return NutritionOrderEnteralFormulaSurrogate(
          model.id,
          if (model.extension.isNotEmpty()) model.extension else null,
          if (model.modifierExtension.isNotEmpty()) model.modifierExtension else null,
          model.baseFormulaType,
          model.baseFormulaProductName?.value,
          model.baseFormulaProductName?.toElement(),
          if (model.deliveryDevice.isNotEmpty()) model.deliveryDevice else null,
          if (model.additive.isNotEmpty()) model.additive else null,
          model.caloricDensity,
          model.routeOfAdministration,
          if (model.administration.isNotEmpty()) model.administration else null,
          model.maxVolumeToDeliver,
          model.administrationInstruction?.value,
          model.administrationInstruction?.toElement()
      )
    }
  }
}
