/*
 * Converts vision-prescription lens specifications between the domain model and a flat,
 * serializable shape. Each primitive value is split into a plain field and an underscore-prefixed
 * Element field, following the FHIR JSON convention. toModel rebuilds the model by pairing each
 * value with its matching element. fromModel splits them apart again. List fields turn from null
 * to empty on the way in, and from empty to null on the way out.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Annotation
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Decimal
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.VisionPrescription
import dev.ohs.fhir.model.r4b.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.DoubleSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4b.serializers.VisionPrescriptionLensSpecificationPrismSerializer
import kotlinx.serialization.Serializable

/**
 * product is the only property with no default, so deserialization needs it present. eye defaults
 * to null, but toModel still requires it.
 */
@Serializable
data class VisionPrescriptionLensSpecificationSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var product: @Serializable(with = CodeableConceptSerializer::class) CodeableConcept,
  var eye: String? = null,
  var _eye: Element? = null,
  var sphere: @Serializable(with = DoubleSerializer::class) Double? = null,
  var _sphere: Element? = null,
  var cylinder: @Serializable(with = DoubleSerializer::class) Double? = null,
  var _cylinder: Element? = null,
  var axis: Int? = null,
  var _axis: Element? = null,
  var prism:
    List<
      @Serializable(with = VisionPrescriptionLensSpecificationPrismSerializer::class)
      VisionPrescription.LensSpecification.Prism
    >? =
    null,
  var add: @Serializable(with = DoubleSerializer::class) Double? = null,
  var _add: Element? = null,
  var power: @Serializable(with = DoubleSerializer::class) Double? = null,
  var _power: Element? = null,
  var backCurve: @Serializable(with = DoubleSerializer::class) Double? = null,
  var _backCurve: Element? = null,
  var diameter: @Serializable(with = DoubleSerializer::class) Double? = null,
  var _diameter: Element? = null,
  var duration: @Serializable(with = QuantitySerializer::class) Quantity? = null,
  var color: String? = null,
  var _color: Element? = null,
  var brand: String? = null,
  var _brand: Element? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
) {
  // Raises NullPointerException before building anything if eye is null. The eye code is looked up
  // through VisionEyes.fromCode and wrapped with _eye into an Enumeration. Each numeric or text
  // value is combined with its underscore element through the matching of factory; for example,
  // sphere and _sphere become one Decimal. Null extension, modifierExtension, prism and note lists
  // become empty lists. product and duration pass through unchanged.
  fun toModel(): VisionPrescription.LensSpecification =
    VisionPrescription.LensSpecification(
      id = this.id,
      extension = this.extension.orEmpty(),
      modifierExtension = this.modifierExtension.orEmpty(),
      product = this.product,
      eye = Enumeration.of(VisionPrescription.VisionEyes.fromCode(this.eye!!), this._eye),
      sphere = Decimal.of(this.sphere, this._sphere),
      cylinder = Decimal.of(this.cylinder, this._cylinder),
      axis = dev.ohs.fhir.model.r4b.Integer.of(this.axis, this._axis),
      prism = this.prism.orEmpty(),
      add = Decimal.of(this.add, this._add),
      power = Decimal.of(this.power, this._power),
      backCurve = Decimal.of(this.backCurve, this._backCurve),
      diameter = Decimal.of(this.diameter, this._diameter),
      duration = this.duration,
      color = dev.ohs.fhir.model.r4b.String.of(this.color, this._color),
      brand = dev.ohs.fhir.model.r4b.String.of(this.brand, this._brand),
      note = this.note.orEmpty(),
    )

  // Holds the reverse mapping so callers can build a surrogate without an instance.
  companion object {
    // Empty lists are stored as null, so toModel turns them back into empty lists. Each Decimal
    // value is converted by printing it and parsing that text as a Double; for example, a value
    // that prints as "-2.25" becomes -2.25. Each toElement result is kept in the underscore field
    // beside its value. eye takes the enum's code string, axis takes the raw Int, and color and
    // brand take their raw strings.
    fun fromModel(model: VisionPrescription.LensSpecification):
      VisionPrescriptionLensSpecificationSurrogate =
      VisionPrescriptionLensSpecificationSurrogate(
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
