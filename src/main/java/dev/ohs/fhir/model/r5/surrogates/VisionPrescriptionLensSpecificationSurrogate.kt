/*
 * Converts a vision-prescription lens specification between its domain model and a flat
 * serializable shape. In that shape, each primitive's value and its element sit in separate
 * properties, such as sphere and _sphere. Reading goes through kotlinx.serialization into this
 * class and then toModel; writing goes through fromModel and then serialization. Lists are
 * nullable here but non-null in the model, so the two directions trade null for an empty list.
 * Complex members such as product, duration, prism entries and notes pass through as they are,
 * each handled by its own serializer named in the property types.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.DoubleSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.VisionPrescriptionLensSpecificationPrismSerializer
import kotlinx.serialization.Serializable

/**
 * Serializable form of [dev.ohs.fhir.model.r5.VisionPrescription.LensSpecification], with each
 * primitive value kept apart from its element (the underscore-prefixed property).
 */
@Serializable
data class VisionPrescriptionLensSpecificationSurrogate (
  var id: kotlin.String? = null,
  var extension: kotlin.collections.List<@Serializable(with = ExtensionSerializer::class) dev.ohs.fhir.model.r5.Extension>? = null,
  var modifierExtension: kotlin.collections.List<@Serializable(with = ExtensionSerializer::class) dev.ohs.fhir.model.r5.Extension>? = null,
  var product: @Serializable(with = CodeableConceptSerializer::class) dev.ohs.fhir.model.r5.CodeableConcept,
  var eye: kotlin.String? = null,
  var _eye: dev.ohs.fhir.model.r5.Element? = null,
  var sphere: @Serializable(with = DoubleSerializer::class) kotlin.Double? = null,
  var _sphere: dev.ohs.fhir.model.r5.Element? = null,
  var cylinder: @Serializable(with = DoubleSerializer::class) kotlin.Double? = null,
  var _cylinder: dev.ohs.fhir.model.r5.Element? = null,
  var axis: kotlin.Int? = null,
  var _axis: dev.ohs.fhir.model.r5.Element? = null,
  var prism: kotlin.collections.List<@Serializable(with = VisionPrescriptionLensSpecificationPrismSerializer::class) dev.ohs.fhir.model.r5.VisionPrescription.LensSpecification.Prism>? = null,
  var add: @Serializable(with = DoubleSerializer::class) kotlin.Double? = null,
  var _add: dev.ohs.fhir.model.r5.Element? = null,
  var power: @Serializable(with = DoubleSerializer::class) kotlin.Double? = null,
  var _power: dev.ohs.fhir.model.r5.Element? = null,
  var backCurve: @Serializable(with = DoubleSerializer::class) kotlin.Double? = null,
  var _backCurve: dev.ohs.fhir.model.r5.Element? = null,
  var diameter: @Serializable(with = DoubleSerializer::class) kotlin.Double? = null,
  var _diameter: dev.ohs.fhir.model.r5.Element? = null,
  var duration: @Serializable(with = QuantitySerializer::class) dev.ohs.fhir.model.r5.Quantity? = null,
  var color: kotlin.String? = null,
  var _color: dev.ohs.fhir.model.r5.Element? = null,
  var brand: kotlin.String? = null,
  var _brand: dev.ohs.fhir.model.r5.Element? = null,
  var note: kotlin.collections.List<@Serializable(with = AnnotationSerializer::class) dev.ohs.fhir.model.r5.Annotation>? = null,
) {
  // Builds the model by joining each value property with its underscore element through the
  // matching of factory (Enumeration, Decimal, Integer or String), and by turning each absent list
  // into an empty one. The eye code is unwrapped with !!, so a surrogate whose eye is null throws
  // a NullPointerException here even when _eye is set. Any code that is present is passed to
  // VisionEyes.fromCode before it is wrapped with its element.
  fun toModel(): dev.ohs.fhir.model.r5.VisionPrescription.LensSpecification {
    return dev.ohs.fhir.model.r5.VisionPrescription.LensSpecification(
    	id = this.id,
    	extension = this.extension ?: listOf(),
    	modifierExtension = this.modifierExtension ?: listOf(),
    	product = this.product,
		eye = dev.ohs.fhir.model.r5.Enumeration.of(dev.ohs.fhir.model.r5.VisionPrescription.VisionEyes.fromCode(this.eye!!), this._eye),
		sphere = dev.ohs.fhir.model.r5.Decimal.of(this.sphere, this._sphere),
		cylinder = dev.ohs.fhir.model.r5.Decimal.of(this.cylinder, this._cylinder),
		axis = dev.ohs.fhir.model.r5.Integer.of(this.axis, this._axis),
		prism = this.prism ?: listOf(),
		add = dev.ohs.fhir.model.r5.Decimal.of(this.add, this._add),
		power = dev.ohs.fhir.model.r5.Decimal.of(this.power, this._power),
		backCurve = dev.ohs.fhir.model.r5.Decimal.of(this.backCurve, this._backCurve),
		diameter = dev.ohs.fhir.model.r5.Decimal.of(this.diameter, this._diameter),
		duration = this.duration,
		color = dev.ohs.fhir.model.r5.String.of(this.color, this._color),
		brand = dev.ohs.fhir.model.r5.String.of(this.brand, this._brand),
		note = this.note ?: listOf(),
    )
  }

	companion object {
		fun fromModel(model: dev.ohs.fhir.model.r5.VisionPrescription.LensSpecification): VisionPrescriptionLensSpecificationSurrogate {
			return VisionPrescriptionLensSpecificationSurrogate(
				id = model.id,
				extension = model.extension.takeIf { it.isNotEmpty() },
				modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
				product = model.product,
				eye = model.eye.value?.code,
				_eye = model.eye.toElement(),
				sphere = model.sphere?.value?.toString()?.toDouble(),
				_sphere = model.sphere?.toElement(),
				cylinder = model.cylinder?.value?.toString()?.toDouble(),
				_cylinder = model.cylinder?.toElement(),
				axis = model.axis?.value,
				_axis = model.axis?.toElement(),
				prism = model.prism.takeIf { it.isNotEmpty() },
				add = model.add?.value?.toString()?.toDouble(),
				_add = model.add?.toElement(),
				power = model.power?.value?.toString()?.toDouble(),
				_power = model.power?.toElement(),
				backCurve = model.backCurve?.value?.toString()?.toDouble(),
				_backCurve = model.backCurve?.toElement(),
				diameter = model.diameter?.value?.toString()?.toDouble(),
				_diameter = model.diameter?.toElement(),
				duration = model.duration,
				color = model.color?.value,
				_color = model.color?.toElement(),
				brand = model.brand?.value,
				_brand = model.brand?.toElement(),
				note = model.note.takeIf { it.isNotEmpty() },
			)
		}
	}
}
