/*
 * Converts a TestReport to and from a flat form that a kotlinx serializer can encode. fromModel
 * splits each wrapped primitive into a raw value and its Element. toModel puts them back together
 * through the of factories and parses status, result and issued from their strings. Empty lists go
 * out as null so they are omitted, and null lists come back as empty lists. The round trip keeps
 * list contents but cannot tell a missing list from an empty one.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Decimal
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.TestReport
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.DoubleSerializer
import kotlinx.serialization.Serializable

// Flat serializable form of TestReport: each primitive is split into its value and its Element part.
@Serializable
data class TestReportSurrogate (
  var id: String? = null,
  var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var identifier: Identifier? = null,
  var name: String? = null,
  var _name: Element? = null,
  var status: String? = null,
  var _status: Element? = null,
  var testScript: String? = null,
  var _testScript: Element? = null,
  var result: String? = null,
  var _result: Element? = null,
  @Serializable(with = DoubleSerializer::class) var score: Double? = null,
  var _score: Element? = null,
  var tester: String? = null,
  var _tester: Element? = null,
  var issued: String? = null,
  var _issued: Element? = null,
  var participant: List<TestReport.Participant>? = null,
  var setup: TestReport.Setup? = null,
  var test: List<TestReport.Test>? = null,
  var teardown: TestReport.Teardown? = null,
) {
  /**
   * Builds the model by pairing each raw field with its underscore Element. status and result must
   * be non-null, because status!! and result!! throw NullPointerException before fromCode maps the
   * code to its enum. testScript throws if Canonical.of returns null. The contained, extension,
   * modifierExtension, participant and test lists default to empty, so a document without them
   * still gives non-null lists. issued is handed to FhirDateTime.fromString as a raw string before
   * DateTime.of wraps it.
   */
  fun toModel() =
    TestReport (
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained  = contained ?: emptyList(),
      extension  = extension ?: emptyList(),
      modifierExtension  = modifierExtension ?: emptyList(),
      identifier = identifier,
      name = dev.ohs.fhir.model.r5.String.of(name, _name),
      status = Enumeration.of(TestReport.TestReportStatus.fromCode(status!!), _status),
      testScript = Canonical.of(testScript, _testScript)!!,
      result = Enumeration.of(TestReport.TestReportResult.fromCode(result!!), _result),
      score = Decimal.of(score, _score),
      tester = dev.ohs.fhir.model.r5.String.of(tester, _tester),
      issued = DateTime.of(FhirDateTime.fromString(issued), _issued),
      participant  = participant ?: emptyList(),
      setup = setup,
      test  = test ?: emptyList(),
      teardown = teardown,
    )

  /**
   * Holds the model-to-surrogate direction, so a surrogate can be built from a TestReport without
   * an existing instance.
   */
  companion object {
    fun fromModel(model: TestReport) =
      TestReportSurrogate (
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
        identifier = model.identifier,
        name = model.name?.value,
        _name = model.name?.toElement(),
        status = model.status.value?.code,
        _status = model.status.toElement(),
        testScript = model.testScript.value,
        _testScript = model.testScript.toElement(),
        result = model.result.value?.code,
        _result = model.result.toElement(),
        score = model.score?.value?.toString()?.toDouble(),
        _score = model.score?.toElement(),
        tester = model.tester?.value,
        _tester = model.tester?.toElement(),
        issued = model.issued?.value?.toString(),
        _issued = model.issued?.toElement(),
        participant = model.participant.takeIf { it.isNotEmpty() },
        setup = model.setup,
        test = model.test.takeIf { it.isNotEmpty() },
        teardown = model.teardown,
      )
  }
}
