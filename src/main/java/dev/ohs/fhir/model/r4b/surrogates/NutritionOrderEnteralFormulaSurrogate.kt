package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.NutritionOrder
import dev.ohs.fhir.model.r4b.Quantity
import kotlinx.serialization.Serializable

/**
 * Feeding provided through the gastrointestinal tract via a tube, catheter, or stoma that delivers
 * nutrition distal to the oral cavity.
 *
 * @property id The logical id of the element in the resource.
 * @property extension An Extension
 * @property modifierExtension An Extension that cannot be ignored
 * @property baseFormulaType The type of enteral or infant formula such as an adult standard
 * formula with fiber or a soy-based infant formula.
 * @property baseFormulaProductName The product or brand name of the enteral or infant formula
 * (e.g. “Acme Adult Standard Formula”).
 * @property additiveType Indicates the type of modular component such as protein, carbohydrate, fat
 * or fiber to be provided in addition to or mixed with the base formula.
 * @property additiveProductName The product or brand name of the type of modular component to be
 * added to the formula.
 * @property caloricDensity The amount of energy (calories) that the formula should provide per
 * specified volume, typically per mL or fluid oz. For example, an infant may require a formula
 * that provides 24 calories per fluid ounce or an adult may require an enteral formula that
 * provides 1.5 calorie/mL.
 * @property routeofAdministration The route or physiological path of administration into the
 * patient's gastrointestinal  tract for purposes of providing the formula feeding, e.g. nasogastric
 * tube.
 * @property administration Formula administration instructions as structured data.  This repeating
 * structure allows for changing the administration rate or volume over time for both bolus and
 * continuous feeding.  An example of this would be an instruction to increase the rate of
 * continuous feeding every 2 hours.
 * @property maxVolumeToDeliver The maximum total quantity of formula that may be administered to a
 * subject over the period of time, e.g. 1440 mL over 24 hours.
 * @property administrationInstruction Free text formula administration, feeding instructions or
 * additional instructions or information.
 * @property _administrationInstruction Extensions for administrationInstruction
 */
@Serializable
public data class NutritionOrderEnteralFormulaSurrogate(
    public var id: String? = null,
    public var extension: List<Extension>? = null,
    public var modifierExtension: List<Extension>? = null,
    public var baseFormulaType: CodeableConcept? = null,
    public var baseFormulaProductName: String? = null,
    public var _baseFormulaProductName: Element? = null,
    public var additiveType: CodeableConcept? = null,
    public var additiveProductName: String? = null,
    public var _additiveProductName: Element? = null,
    public var caloricDensity: Quantity? = null,
    public var routeofAdministration: CodeableConcept? = null,
    public var administration: List<NutritionOrder.EnteralFormula.Administration>? = null,
    public var maxVolumeToDeliver: Quantity? = null,
    public var administrationInstruction: String? = null,
    public var _administrationInstruction: Element? = null,
) {
    /**
     * Lists absent from the wire form come back as empty lists, so the model never holds a null
     * list. A null list and an empty one therefore become the same model value. Each string field
     * is rebuilt from its plain value plus its underscore sibling, which carries the id and
     * extensions under the FHIR JSON convention for primitives.
     */
    public fun toModel(): NutritionOrder.EnteralFormula = NutritionOrder.EnteralFormula(
        id = id,
        extension = extension.orEmpty(),
        modifierExtension = modifierExtension.orEmpty(),
        baseFormulaType = baseFormulaType,
        baseFormulaProductName =
        dev.ohs.fhir.model.r4b.String.of(baseFormulaProductName, _baseFormulaProductName),
        additiveType = additiveType,
        additiveProductName =
        dev.ohs.fhir.model.r4b.String.of(additiveProductName, _additiveProductName),
        caloricDensity = caloricDensity,
        routeofAdministration = routeofAdministration,
        administration = administration.orEmpty(),
        maxVolumeToDeliver = maxVolumeToDeliver,
        administrationInstruction =
        dev.ohs.fhir.model.r4b.String.of(administrationInstruction, _administrationInstruction),
    )

    /**
     * Surrogates are made from a model only through fromModel, so the empty-to-null rule is
     * applied in one place.
     */
    public companion object {
        // This is the inverse of toModel. Empty lists are stored as null, so after a round trip an
        // empty list always comes back empty, never null. Each string is split back into its value
        // and its element part, and both are null when the model string is absent.
        public fun fromModel(model: NutritionOrder.EnteralFormula):
                NutritionOrderEnteralFormulaSurrogate = with(model) {
            // Inside with(model), unqualified names on the right side read the model's properties,
            // not the surrogate being built. Adding a surrogate field whose name the model lacks
            // will not compile here.
            NutritionOrderEnteralFormulaSurrogate(
                id = id,
                extension = extension.ifEmpty { null },
                modifierExtension = modifierExtension.ifEmpty { null },
                baseFormulaType = baseFormulaType,
                baseFormulaProductName = baseFormulaProductName?.value,
                _baseFormulaProductName = baseFormulaProductName?.toElement(),
                additiveType = additiveType,
                additiveProductName = additiveProductName?.value,
                _additiveProductName = additiveProductName?.toElement(),
                caloricDensity = caloricDensity,
                routeofAdministration = routeofAdministration,
                administration = administration.ifEmpty { null },
                maxVolumeToDeliver = maxVolumeToDeliver,
                administrationInstruction = administrationInstruction?.value,
                _administrationInstruction = administrationInstruction?.toElement(),
            )
        }
    }
}
