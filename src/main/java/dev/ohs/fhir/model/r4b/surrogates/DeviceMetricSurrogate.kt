/*
 * Converts a DeviceMetric between its domain model and a flat serializable form. In the flat form
 * each primitive or enum value and its element metadata sit in paired fields such as language and
 * _language. toModel joins each pair back into a typed wrapper and turns absent lists into empty
 * lists. fromModel splits each wrapper into a raw value plus toElement() and turns empty lists
 * into null, so the two directions mirror each other. Per-field serializers are chosen through the
 * annotations on the constructor parameters.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.DeviceMetric
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Timing
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.DeviceMetricCalibrationSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r4b.serializers.TimingSerializer
import kotlinx.serialization.Serializable

/**
 * Only type lacks a default, so decoding input without it fails. Every other field may be absent.
 * Each underscore field holds the Element half of the primitive named without the underscore.
 */
@Serializable
data class DeviceMetricSurrogate(
     var id: String? = null,
     @Serializable(with = MetaSerializer::class)  var meta: Meta? = null,
     var implicitRules: String? = null,
     var _implicitRules: Element? = null,
     var language: String? = null,
     var _language: Element? = null,
     @Serializable(with = NarrativeSerializer::class)  var text: Narrative? = null,
     var contained: List<Resource>? = null,
     var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
     var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
     var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
     @Serializable(with = CodeableConceptSerializer::class)  var type: CodeableConcept,
     @Serializable(with = CodeableConceptSerializer::class)  var unit: CodeableConcept? = null,
     @Serializable(with = ReferenceSerializer::class)  var source: Reference? = null,
     @Serializable(with = ReferenceSerializer::class)  var parent: Reference? = null,
     var operationalStatus: String? = null,
     var _operationalStatus: Element? = null,
     var color: String? = null,
     var _color: Element? = null,
     var category: String? = null,
     var _category: Element? = null,
     @Serializable(with = TimingSerializer::class)  var measurementPeriod: Timing? = null,
     var calibration: List<@Serializable(with = DeviceMetricCalibrationSerializer::class) DeviceMetric.Calibration>? = null
) {
    // Builds the model by wrapping implicitRules as Uri and language as Code, each with its
    // Element. Enum codes are parsed through the matching fromCode. Null lists become emptyList().
    // The category code is required here: the !! throws NullPointerException when category is
    // null, even if _category is set.
    fun toModel(): DeviceMetric = DeviceMetric(
         id = id,
         meta = meta,
         implicitRules = Uri.of(implicitRules, _implicitRules),
         language = Code.of(language, _language),
         text = text,
         contained = contained ?: emptyList(),
         extension = extension ?: emptyList(),
         modifierExtension = modifierExtension ?: emptyList(),
         identifier = identifier ?: emptyList(),
         type = type,
         unit = unit,
         source = source,
         parent = parent,
         operationalStatus = operationalStatus?.let {
             // This runs only when the operationalStatus code is present. The parsed enum is
             // paired with _operationalStatus, so a surrogate holding only _operationalStatus
             // yields a null operationalStatus.
             Enumeration.of(
                 DeviceMetric.DeviceMetricOperationalStatus.fromCode(
                     it
                 ),
                 _operationalStatus
             )
         },
         color = color?.let {
             // Handled the same way as operationalStatus: the color code is parsed only when
             // present and is paired with _color.
             Enumeration.of(
                 DeviceMetric.DeviceMetricColor.fromCode(
                     it
                 ),
                 _color
             )
         },
         category = Enumeration.of(
             DeviceMetric.DeviceMetricCategory.fromCode(this.category!!),
             _category
         ),
         measurementPeriod = measurementPeriod,
         calibration = calibration ?: emptyList()
 	)

    // Keeps the reverse conversion callable as DeviceMetricSurrogate.fromModel(model) without an
    // existing surrogate.
    companion object {
        // Splits each wrapper into its raw value and toElement(), and stores enums by their code
        // string. Any empty list is written as null, so an empty identifier list becomes
        // identifier = null and toModel turns it back into an empty list. category is reached
        // without ?. on the model field, though its code can still come out null.
        fun fromModel(model: DeviceMetric): DeviceMetricSurrogate = DeviceMetricSurrogate(
            id = model.id,
            meta = model.meta,
            implicitRules = model.implicitRules?.value,
            _implicitRules = model.implicitRules?.toElement(),
            language = model.language?.value,
            _language = model.language?.toElement(),
            text = model.text,
            contained = model.contained.takeIf { it.isNotEmpty() },
            extension = model.extension.takeIf { it.isNotEmpty() },
            modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
            identifier = model.identifier.takeIf { it.isNotEmpty() },
            type = model.type,
            unit = model.unit,
            source = model.source,
            parent = model.parent,
            operationalStatus = model.operationalStatus?.value?.code,
            _operationalStatus = model.operationalStatus?.toElement(),
            color = model.color?.value?.code,
            _color = model.color?.toElement(),
            category = model.category.value?.code,
            _category = model.category.toElement(),
            measurementPeriod = model.measurementPeriod,
            calibration = model.calibration.takeIf { it.isNotEmpty() }
        )
    }
}
