/*
 * Mirrors an enteral-formula additive as a flat serializable record and converts it to and from
 * the model type. The product name is carried in two parts: a plain string, and a sibling Element
 * for its id and extensions. Lists are null on this record when absent and empty on the model, so
 * each conversion switches between the two.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.NutritionOrder.EnteralFormula.Additive
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

@Serializable
public data class NutritionOrderEnteralFormulaAdditiveSurrogate(

  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var type: @Serializable(with = CodeableReferenceSerializer::class) CodeableReference? = null,
  public var productName: String? = null,
  public var _productName: Element? = null,
  public var quantity: @Serializable(with = QuantitySerializer::class) Quantity? = null,
) {
  /**
   * Absent lists become empty lists, and String.of joins the name's value with its sibling Element
   * into one model field.
   */
  public fun toModel(): Additive {
    return Additive(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      type = type,
      productName = dev.ohs.fhir.model.r5.String.of(productName, _productName),
      quantity = quantity,
    )
  }

  public companion object {
    /**
     * Empty lists become null, and a null productName leaves both the value and its Element null.
     */
    public fun fromModel(model: Additive): NutritionOrderEnteralFormulaAdditiveSurrogate {
      return NutritionOrderEnteralFormulaAdditiveSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type,
        productName = model.productName?.value,
        _productName = model.productName?.toElement(),
        quantity = model.quantity,
      )
    }
  }
}
